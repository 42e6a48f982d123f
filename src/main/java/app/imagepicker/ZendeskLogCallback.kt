/*
 * Acts as both the success and the failure callback for a Zendesk call that yields a Zendesk
 * instance. It logs the outcome through Logger2 at info or error level.
 */
package app.imagepicker

import app.logging.Logger2
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk

class ZendeskLogCallback : SuccessCallback<Zendesk>, FailureCallback<Throwable> {

    override fun onFailure(error: Throwable) {
        error.localizedMessage
        Logger2.error()
    }

    override fun onSuccess(zendesk: Zendesk) {
        zendesk.toString()
        Logger2.info()
    }
}
