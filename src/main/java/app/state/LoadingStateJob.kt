/*
 * Runs the reservation detail action on the main dispatcher with flagState raised for the
 * duration, then stores the action's Boolean result in resultState.
 */
package app.state

import app.common.IndexedFunction
import app.reservation.LoadReservationDetailAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingStateJob(
    private val viewModel: StateViewModel,
) {

    // MARK: Methods

    internal suspend fun load() {
        // Set before the action so observers see the flag for the whole call; if the action
        // throws, the lines below are skipped and the flag stays true.
        viewModel.flagState.value = true

        val r = IndexedFunction(28)
        val result = withContext(
            Dispatchers.Main,
            LoadReservationDetailAction(r, null) as suspend CoroutineScope.() -> Boolean
        )
        viewModel.flagState.value = false
        viewModel.resultState.value = result
    }
}
