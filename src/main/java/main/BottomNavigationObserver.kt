package main

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.dialog.MoveAction
import app.dialog.MoveBack
import app.dialog.MoveRoot
import app.dialog.WebPageAction
import androidx.navigation.NavController
import jalvitro.mobile.R
import androidx.navigation.fragment.NavHostFragment
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Runs the navigation actions posted on the event bus (MoveAction, WebPageAction, MoveRoot, DefaultMoveAction, MoveBack)
 * on the activity's nav controller, or on the root screen's own one for the screens its graph holds. Collected only
 * while STARTED; without a nav host nothing moves.
 */
class BottomNavigationObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.collect { event ->
            val navController = activity.getNavController() ?: return@collect
            when (event) {
                is MoveAction -> owning(navController, event.actionId).navigate(event.actionId, event.bundle)
                is WebPageAction -> owning(navController, R.id.webFragment).navigate(R.id.webFragment, event.bundle)
                is MoveRoot -> navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> navController.navigate(event.actionId, event.bundle)
                is MoveBack -> (rootHost()?.takeIf { it.previousBackStackEntry != null } ?: navController).popBackStack()
            }
        }
    }

    /**
     * The controller that knows [id]: the activity's, or else the one of the root screen's own host
     * (the main root's menu graph, which holds the screens opened from the main tabs, or the login graph).
     */
    private fun owning(navController: NavController, id: Int): NavController {
        if (navController.currentDestination?.getAction(id) != null || navController.graph.findNode(id) != null) return navController
        return rootHost() ?: navController
    }

    /** The nav controller of the root screen's own NavHostFragment (main root or login root), if any. */
    private fun rootHost(): NavController? {
        val root = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        return root?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()?.navController
    }
}
