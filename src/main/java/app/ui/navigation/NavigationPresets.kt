package app.ui.navigation

import app.navigation.NavigationStyle

/** Navigation styles bindings pass by name; no evidence beyond FragmentHomeBindingImpl. */
object NavigationPresets {
    /** The plain navigation (DEFAULT is the only style). */
    val standard: NavigationStyle = NavigationStyle.DEFAULT
}
