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
 * Actions and destinations of the main root's menu graph (most MoveActions) are left to the main
 * root's own collector (app.explore.rootNavigationCollector): the activity graph can't reach them.
 */
class BottomNavigationObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.collect { event ->
            val navController = activity.getNavController() ?: return@collect
            fun reachable(id: Int) = navController.currentDestination?.getAction(id) != null || navController.graph.findNode(id) != null
            when (event) {
                is MoveAction -> if (reachable(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is MoveRoot -> if (reachable(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> if (reachable(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is MoveBack -> navController.popBackStack()
            }
        }
    }
}
