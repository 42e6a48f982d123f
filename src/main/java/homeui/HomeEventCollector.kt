package homeui

import androidx.lifecycle.asFlow
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * HomeFragment's launch block for the home's one-shot navigation events: HomeViewModel.homeEvent is
 * set to a HomeSingleEvent and then cleared to null (HomeEventHandler); each event is posted on the
 * navigation bus as a MoveAction to its destination id with its bundle (the move HomeFragmentCallback
 * kind 0 asks for). The second argument is the unused completion slot
 * of the compiled lambda.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeEventCollector(fragment: HomeFragment, completion: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.homeEvent.asFlow().collect { event ->
        if (event != null) EventBus.post(MoveAction(event.value as Int, event.bundle))
    }
}
