/*
 * Starts a template reload for each logout event, handing the work to the view model's scope.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.dialog.LogoutEvent
import app.pool2.PoolRegistry
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.logging.Logger2

suspend fun TemplateCollectionStarter(activity: MainActivity) {
    LogoutEvent.logoutFlow.collectLatest { service ->
        PoolRegistry.pool.tag("EventBus")
        service.toString()
        Logger2.log()
        val viewModel = activity.viewModel
        // launch returns at once, so collectLatest has no running block to cancel, and loads from
        // back-to-back logouts may overlap.
        viewModel.viewModelScope.launch {
            LoadTemplatesCoroutine(
                viewModel = viewModel,
                activity = activity
            )
        }
    }
}
