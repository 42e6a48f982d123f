package util

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * Navigation checks shared by the bottom navigation listeners.
 */
object NavigationHelper {

    /**
     * True when [destId] is the destination itself or one of the graphs that contain it, so a
     * menu item pointing at a nested graph stays checked for every screen inside it.
     */
    @JvmStatic
    fun matchesDestination(destination: NavDestination, destId: Int): Boolean =
        destination.hierarchy.any { it.id == destId }
}
