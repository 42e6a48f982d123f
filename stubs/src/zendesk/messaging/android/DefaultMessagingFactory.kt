// Stand-in for the Zendesk SDK (not served here): the default messaging factory.
package zendesk.messaging.android

import android.content.Context
import zendesk.android.messaging.CountingMessaging
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

class DefaultMessagingFactory : MessagingFactory {
    override fun create(context: Context): Messaging = CountingMessaging()
}
