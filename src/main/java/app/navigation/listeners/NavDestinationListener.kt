/*
 * Keeps a navigation bar's checked item in step with the current destination, and unregisters
 * itself once the bar has been garbage-collected.
 */
package app.navigation.listeners

import android.os.Bundle
import androidx.navigation.FloatingWindow as FloatingDestination
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavController.OnDestinationChangedListener as DestinationListener
import androidx.navigation.NavDestination as Destination
import com.google.android.material.navigation.NavigationBarView as m_2
import java.lang.ref.WeakReference
import util.NavigationHelper

class NavDestinationListener(val viewRef: WeakReference<m_2>, val navController: NavigationController): DestinationListener {

    override fun onDestinationChanged(controller: NavigationController, destination: Destination, arguments: Bundle?) {

        val view = viewRef.get()
        // Removing the listener here stops callbacks for a view that no longer exists.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        // Floating destinations such as dialogs leave the previous selection checked.
        if (destination is FloatingDestination) {
            return
        }
        val menu = view.menu
        val size = menu.size()
        // Every matching item is checked, and items that don't match are left unchanged.
        for (index in 0 until size) {
            val item = menu.getItem(index)
            if (NavigationHelper.matchesDestination(destination, item.itemId)) {
                item.setChecked(true)
            }
        }
    }
}
