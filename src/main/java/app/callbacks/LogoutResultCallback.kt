package app.callbacks

import timber.log.Timber

/**
 * The result of a provider sign-out call (Kakao logout): null when it succeeded, the error
 * otherwise. [kind] names the call site.
 */
class LogoutResultCallback(@JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // kind 5: no evidence beyond MainRootLogoutJob (the app's session is already cleared, so a
        // failed provider sign-out is only logged).
        if (error != null) Timber.e(error)
    }
}
