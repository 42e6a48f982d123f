package app.explore

import jalvitro.mobile.ui.root.MainRootFragment

/** Runs the root screen's logout (session clear, home tab, login screen, provider sign-out). */
suspend fun dispatchLogout(fragment: MainRootFragment) = mainRootLogout(fragment)
