package navigation

import app.dialog.EventBus

/**
 * A navigation request: the action id and its arguments, as the screens' collectors of the app-wide
 * bus (EventBus) read a MoveAction.
 */
typealias NavigationRequest = app.dialog.MoveAction

/**
 * Hands navigation requests to the app-wide event bus, where the root screens navigate on them.
 * Callers reach it as itself, as [instance], [channel] or [navigationChannel]; no evidence beyond
 * those callers (AgreementCardViewModel, RequestRefundViewModel, ExploreRootViewModel) that these
 * are different channels.
 */
object NavigationController {
    val instance: NavigationController get() = this
    val channel: NavigationController get() = this
    val navigationChannel: NavigationController get() = this

    /** Posts [request] on the bus (no replay: only a collecting screen gets it). */
    fun post(request: Any?) = EventBus.post(request)

    /** Same as [post]. */
    fun navigate(request: Any?) = EventBus.post(request)
}
