// Stand-in for the Zendesk SDK (not served here): the messaging entry point and its factory.
// No messaging UI is served here: showMessaging only counts the requests.
package zendesk.android.messaging

import android.content.Context

interface Messaging {
    fun showMessaging(context: Context)

    companion object {
        /** Messaging without any UI: each request is counted in [shown]. */
        @JvmField
        val NONE: Messaging = CountingMessaging()
    }
}

class CountingMessaging : Messaging {
    @Volatile
    var shown: Int = 0
        private set

    override fun showMessaging(context: Context) {
        shown++
    }
}

fun interface MessagingFactory {
    fun create(context: Context): Messaging
}
