package app.ui.actions

import app.remoteconfig.UserSession

/**
 * Whether the session is an active, signed-in one (BackPressHandler kind 12: on the insignia
 * success dialog a pending deeplink is dropped when the session is not active): a logged-in member.
 * No evidence beyond BackPressHandler.
 */
internal fun UserSession.isActive(): Boolean = isLoggedIn()

/**
 * The session settings of the login root's view model (BackPressHandler kind 12): the session every
 * AppViewModel gets injected, the same singleton TitleBarViewModel's own `pref` is.
 */
internal val app.explore.TitleBarViewModel.preferences: UserSession
    get() = preferenceManager
