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
            when (event) {
                // The main root's menu host moves to the destinations the activity graph doesn't hold.
                is MoveAction -> if (navController.graph.findNode(event.actionId) != null || navController.graph.getAction(event.actionId) != null) {
                    navController.navigate(event.actionId, event.bundle)
                }
                is MoveRoot -> navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> navController.navigate(event.actionId, event.bundle)
                is MoveBack -> navController.popBackStack()
            }
        }
    }
}
