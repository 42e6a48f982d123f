/*
 * Maps a branch number fixed at construction to one no-argument step on the activity. The steps
 * are completing a downloaded app update, handling navigation, posting the notification event and
 * calling AuthViewModel.start. Any other number launches event collection in the activity's
 * lifecycleScope.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import jalvitro.mobile.ui.MainActivity
import app.main.NotificationChannelEvent as EventChannel
import app.auth.AuthViewModel
import kotlinx.coroutines.launch

class MainStartupAction(private val activity: MainActivity, private val branch: Int) : () -> Unit {

    override fun invoke(): Unit = with(activity) {

        when (branch) {
            0 -> {
                appUpdateManager.completeUpdate()
            }

            1 -> {
                handleNavigation()
            }

            2 -> {
                EventChannel.event.post(EventChannel.event)
            }

            3 ->
            {
                AuthViewModel.start(this)
            }
            else ->
            {
                lifecycleScope.launch {
                        collectEvents()
                    }

            }
        }
    }
}
