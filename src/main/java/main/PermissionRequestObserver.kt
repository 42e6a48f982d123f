package main

import androidx.lifecycle.asFlow
import app.main.ViewStateCollector
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Passes each location permission result the main view model records (granted with the new
 * location, or denied) on to the screens collecting its events.
 */
class PermissionRequestObserver(
    private val continuation: Any?,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.locationErrorFlow.asFlow().collect { state ->
            if (state != null) ViewStateCollector(viewModel, state)
        }
    }
}
