package main

import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.dialog.MoveAction
import app.dialog.MoveBack
import app.dialog.MoveRoot
import app.explore.openLoginRoot
import app.explore.resolves
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Runs the navigation actions posted on the event bus (MoveAction, MoveRoot, DefaultMoveAction, MoveBack,
 * LoginAction) on the activity's nav controller; a MoveAction its graph doesn't hold is left to the nested
 * roots. Collected only while STARTED; without a nav host nothing moves.
 */
class BottomNavigationObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.collect { event ->
            val navController = activity.getNavController() ?: return@collect
            when (event) {
                is MoveAction -> if (navController.resolves(event.actionId)) navController.navigate(event.actionId, event.bundle)
                is app.dialog.LoginAction -> navController.openLoginRoot()
                is MoveRoot -> navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> navController.navigate(event.actionId, event.bundle)
                is MoveBack -> navController.popBackStack()
            }
        }
    }
}
