package app.tv

import Cg.I_2
import app.tvlist.TvListStateCollector
import kotlin.jvm.internal.B_2

/**
 * Collects the page load state of the TV list view model.
 */
class TvListRefreshCollector(private val viewModel: TvListViewModel) {
    suspend fun run() {
        // Does not return until the flow completes or the coroutine is cancelled.
        viewModel.pageLoadState.collect(I_2(0, B_2(0), TvListStateCollector(viewModel, 2)))
    }
}
