package app.ui.actions

import app.deeplink.AppNavigator

/**
 * Opens a web-front content page (hospital or sales-event detail) from a review card: the page's
 * [url] in the web screen, with the event's tracking [query] parameters when it has them.
 */
fun AppNavigator.openContentByType(url: String, query: Map<String, String?>? = null) =
    openWebPage(url, extraParam = query)

/** Moves to [destId] with [args] on the given navigation host (the main host takes a MoveAction). */
fun util.NavigationHelper.navigate(destId: Int, args: android.os.Bundle?, host: app.navhost.NavHostType) {
    when (host) {
        app.navhost.NavHostType.MAIN -> app.dialog.EventBus.post(app.dialog.MoveAction(destId, args))
    }
}
