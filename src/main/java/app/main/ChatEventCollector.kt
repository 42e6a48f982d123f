package app.main

import app.dialog.ChatEvent
import jalvitro.mobile.ui.MainActivity

/**
 * Opens the customer center chat each time [ChatEvent] is posted (a ZENDESK link of type CHAT,
 * app.deeplink.DeeplinkHandler): the main view model's Zendesk step ([zendeskLogoutTask]) signs a
 * logged-in member into Zendesk again with a web token from the backend before its messaging
 * opens, and opens the messaging at once without a session.
 */
suspend fun MainActivity.collectChatEvents() {
    ChatEvent.events.collect { viewModel.zendeskLogoutTask(this) }
}
