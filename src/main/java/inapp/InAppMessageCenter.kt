package inapp

import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.BrazeInAppMessageManager

/**
 * Shows in-app messages through Braze's in-app message manager, which queues each message and
 * displays it over the activity registered with it. No evidence beyond
 * messaging.NotificationLinkHandler for the message style (a plain slide-up with the text).
 */
class InAppMessageCenter private constructor() {

    fun show(message: InAppMessage) {
        BrazeInAppMessageManager.getInstance().addInAppMessage(
            InAppMessageSlideup().apply { this.message = message.text }
        )
    }

    companion object {
        val instance = InAppMessageCenter()
    }
}
