/*
 * Wraps one of several deferred tasks as a no-argument function: taskId picks the task when invoke
 * runs, and arg is cast to the type that task needs.
 */
package app.remoteconfig

import androidx.lifecycle.viewModelScope
import app.core.LoadingOverlayHelper
import app.logging.Logger2
import app.splash.AppStartupViewModel
import app.splash.initialize
import app.ui.AppViewModel
import app.ui.BaseFragment
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.launch

class DeferredAction(
    private val arg: Any?,
    private val taskId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // A wrong arg type for the chosen id throws ClassCastException, and any id other than 0 to
        // 3 falls to the else branch.
        when (taskId) {
            0 -> {
                return (arg as UserSession).openEncryptedPrefs()
            }

            1 -> {
                // Invite dialog entry point; only logs
                arg as MainActivity
                Logger2.d()
                return Unit
            }

            2 -> {
                val viewModel = this.arg as AppStartupViewModel
                // Initialization runs in the view model's scope, so invoke returns Unit before it
                // finishes.
                viewModel.viewModelScope.launch {
                    viewModel.initialize()
                }
                return Unit
            }

            3 -> {
                val viewModel = this.arg as AppViewModel
                return viewModel.createLoginRequiredState()
            }

            else -> {
                return LoadingOverlayHelper.of(arg as BaseFragment).current()
            }
        }
    }
}
