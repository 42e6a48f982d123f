package main

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.dialog.MoveAction
import app.dialog.MoveBack
import app.dialog.MoveRoot
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Runs the navigation actions posted on the event bus (MoveAction, MoveRoot, DefaultMoveAction, MoveBack)
 * on the activity's nav controller. Collected only while STARTED; without a nav host nothing moves.
 */
class BottomNavigationObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.collect { event ->
            val navController = activity.getNavController() ?: return@collect
            // Moves within the main root's menu graph are its own (rootTertiaryLoader, rootSecondaryLoader):
            // only ids this activity's graph knows are navigated here.
            val known = { id: Int -> navController.currentDestination?.getAction(id) != null || navController.graph.findNode(id) != null }
            when (event) {
                is MoveAction -> if (known(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is MoveRoot -> if (known(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> if (known(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is MoveBack -> navController.popBackStack()
            }
        }
    }
}
