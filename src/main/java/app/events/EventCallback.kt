package app.events

import app.logging.Logger2

/**
 * A callback that receives a message string. Kind 24 is the error callback of the web page's
 * invite share (WebFragment "INVITE"/SEND): the link could not be generated, so nothing is shared
 * and the message is only logged (kind 24: no evidence beyond WebFragment.handleAppLink).
 */
class EventCallback(private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        // Every kind constructed in the tree (only 24) logs the message.
        Logger2.d("EventCallback $kind", message)
    }
}
