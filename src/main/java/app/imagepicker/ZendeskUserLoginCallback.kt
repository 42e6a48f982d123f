package app.imagepicker

import android.content.Context
import app.logging.Logger2
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk
import zendesk.android.ZendeskUser

/**
 * Result of a Zendesk user sign-in. The label tells which attempt it was (empty for the first, a
 * retry label after a failed logout). A signed-in user is taken to messaging; a failure is logged.
 */
class ZendeskUserLoginCallback(
    val label: String,
    val context: Context
) : SuccessCallback<ZendeskUser>, FailureCallback<Throwable> {

    override fun onSuccess(value: ZendeskUser) {
        Logger2.info("$label ${value.id}")
        Zendesk.instance.messaging.showMessaging(context)
    }

    override fun onFailure(error: Throwable) {
        Logger2.error("$label ${error.localizedMessage}")
    }
}
