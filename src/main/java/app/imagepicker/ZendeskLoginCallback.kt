/*
 * Handles a Zendesk step that yields Unit by logging the outcome, then calling
 * Zendesk.instance.loginUser with the stored token and context. The login call happens on both
 * failure and success.
 */
package app.imagepicker

import android.content.Context
import app.logging.Logger2
import app.imagepicker.ZendeskUserLoginCallback as LoginCallback
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk

class ZendeskLoginCallback(val token: String, val context: Context) : SuccessCallback<Unit>, FailureCallback<Throwable> {

    override fun onFailure(error: Throwable) {
        error.localizedMessage
        Logger2.error()
        // One ZendeskUserLoginCallback type serves as both success and failure callback. The
        // failure path gives it a non-empty label, and the success path an empty one.
        Zendesk.instance.loginUser(
            token,
            LoginCallback("재시도", context),
            LoginCallback("재시도", context))
    }

    override fun onSuccess(it: Unit) {
        Logger2.info()
        Zendesk.instance.loginUser(
            token,
            LoginCallback("", context),
            LoginCallback("", context))
    }
}
