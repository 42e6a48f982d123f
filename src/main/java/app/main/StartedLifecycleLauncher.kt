/*
 * While the activity is started, answers each HomeCountrySetting event on the shared navigation
 * flow by showing a country selection dialog with the event's source screen and callbacks.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.DialogFragmentHelper
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.HomeCountrySetting
import app.pool2.PoolRegistry
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.logging.Logger2

suspend fun StartedLifecycleLauncher(activity: MainActivity) {
    // Collection stops below STARTED and resumes on return, so a dialog is only requested while
    // the activity is started.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CommonNavigationHolder.commonNavigationFlow
            .filterIsInstance<HomeCountrySetting>()
            .collectLatest { service ->
                PoolRegistry.pool.tag("EventBus")
                service.toString()
                Logger2.log()
                // The callbacks are passed on unchanged, so the dialog's buttons run whatever code
                // the event's sender supplied.
                DialogFragmentHelper.showCountrySelectionDialog(
                    fragmentManager = activity.supportFragmentManager,
                    fromScreen = service.fromScreen,
                    onConfirmClick = service.onConfirmClick,
                    onCancelClick = service.onCancelClick
                )
            }
    }
}
