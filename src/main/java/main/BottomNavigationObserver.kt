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
                // Actions of the main root's menu graph are the root's to run (rootNavigationCollector).
                is MoveAction -> app.imagepicker.AppUtils.navigateTo(navController, event.actionId, event.bundle)
                is MoveRoot -> navController.navigate(event.actionId, event.bundle)
                is DefaultMoveAction -> navController.navigate(event.actionId, event.bundle)
                is MoveBack -> navController.popBackStack()
            }
        }
    }
}
