package main

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.dialog.MoveAction
import app.dialog.MoveBack
import app.dialog.MoveRoot
import androidx.navigation.NavController
import jalvitro.mobile.R
import androidx.navigation.fragment.NavHostFragment
import app.explore.openLoginRoot
import app.explore.resolves
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Runs the navigation actions posted on the event bus (MoveAction, MoveRoot, DefaultMoveAction, MoveBack,
 * LoginAction) on the activity's nav controller. Collected only while STARTED; without a nav host nothing moves.
 * Actions and destinations of the main root's menu graph (most MoveActions) are left to the main
 * root's own collector (app.explore.rootNavigationCollector), and the login graph's to the login root's:
 * the activity graph can't reach them. MoveBack closes the screen open in the root screen's own host
 * first, when it has one.
 */
class BottomNavigationObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.collect { event ->
            val navController = activity.getNavController() ?: return@collect
            when (event) {
                is MoveAction -> if (navController.resolves(event.actionId) && !rootScreenTakes(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is app.dialog.LoginAction -> navController.openLoginRoot()
                is MoveRoot -> if (navController.resolves(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> if (navController.resolves(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is MoveBack -> (rootHost()?.takeIf { it.previousBackStackEntry != null } ?: navController).popBackStack()
            }
        }
    }

    /**
     * Whether the screen open in the root screen's own host has its own action [id] (my info's profile
     * change): that move is the root's, not the activity graph's global action of the same id. The root may
     * have taken it already, so the screen under the current one counts too when it led here.
     */
    private fun rootScreenTakes(id: Int): Boolean {
        val host = rootHost() ?: return false
        if (host.currentDestination?.getAction(id) != null) return true
        val action = host.previousBackStackEntry?.destination?.getAction(id) ?: return false
        return action.destinationId == host.currentDestination?.id
    }

    /** The nav controller of the root screen's own NavHostFragment (main root or login root), if any. */
    private fun rootHost(): NavController? {
        val root = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        return root?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()?.firstOrNull()?.navController
    }
}
