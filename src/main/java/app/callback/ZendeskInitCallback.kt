package app.callback

import app.logging.Logger2
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk

/** Logs the outcome of Zendesk.initialize; start-up goes on either way. */
class ZendeskInitCallback : SuccessCallback<Zendesk>, FailureCallback<Throwable> {
    override fun onSuccess(value: Zendesk) {
        Logger2.d("Zendesk initialized")
    }

    override fun onFailure(error: Throwable) {
        Logger2.e("Zendesk initialization failed $error")
    }
}
