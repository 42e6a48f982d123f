/*
 * Keeps the main root fragment's menu selection in step with navigation: on each destination
 * change it logs and selects the menu item matching the controller's current destination id.
 */
package app.explore

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.logging.Logger2
import jalvitro.mobile.ui.root.MainRootFragment

class DestinationChangedListener(private val fragment: MainRootFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Nothing happens unless the controller has a current destination.
        controller.currentDestination?.id?.let { id ->
            Logger2.d()
            MainRootFragment.selectMenuItem(fragment, id)
        }
    }
}
