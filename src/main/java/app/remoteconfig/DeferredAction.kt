package app.remoteconfig

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.core.LoadingOverlayHelper
import app.crashreport.CrashlyticsLogger
import app.logging.Logger2
import app.securestore.EncryptedPrefs
import app.splash.AppStartupViewModel
import app.ui.AppViewModel
import app.ui.BaseFragment
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.launch

class DeferredAction(
    private val arg: Any?,
    private val taskId: Int
) : Function0<Any?> {

    /**
     * The taskId must match the arg type for that branch; a mismatch throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (taskId) {
            0 -> {
                val userSession = arg as UserSession
                val context = userSession.context
                val masterKey = userSession.masterKey
                var result = runCatching {
                    EncryptedPrefs.create(
                        context,
                        "EncryptedUserPreference",
                        masterKey
                    )
                }

                val error: Throwable? = result.exceptionOrNull()
                if (error != null) {
                    // Report the failure, then delete and recreate the store
                    result = runCatching {
                        try {
                            // This exception is swallowed so that a failed report never blocks
                            // recovering the store.
                            CrashlyticsLogger.getInstance().recordException(error)
                        } catch (e: IllegalStateException) {
                        }

                        // Deleting the file loses every value in the encrypted store, including
                        // tokens and profile, so the user reads as logged out afterwards.
                        context.deleteSharedPreferences("EncryptedUserPreference")
                        EncryptedPrefs.create(
                            context,
                            "EncryptedUserPreference",
                            masterKey
                        )
                    }
                }

                // If recreating the store also fails, that second error is thrown. A throwing lazy
                // initializer stays uninitialized, so the next access tries again.
                return result.getOrThrow() as SharedPreferences
            }

            1 -> {
                // Invite dialog entry point; only logs
                arg as MainActivity
                Logger2.d()
                return Unit
            }

            2 -> {
                val viewModel = this.arg as AppStartupViewModel
                // initialize runs asynchronously; Unit is returned before it completes.
                viewModel.viewModelScope.launch {
                    viewModel.initialize()
                }
                return Unit
            }

            3 -> {
                val viewModel = this.arg as AppViewModel
                return LoginRequiredState(viewModel.preferenceManager, viewModel.loginRepository)
            }

            else -> {
                // Any taskId not listed above lands here.
                return LoadingOverlayHelper.of(arg as BaseFragment).current()
            }
        }
    }
}
