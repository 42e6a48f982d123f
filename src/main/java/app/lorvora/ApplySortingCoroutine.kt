/*
 * Reloads the first page of reports for the chosen sort type. On success it records the new
 * sorting and submits a new list headed by a SortItem. That list replaces the shown items instead
 * of appending to them, unlike the query paging. A failure prints its stack trace and leaves the
 * sorting unchanged.
 */
package app.lorvora

import app.lorvora.IxviNixActions as BackPressedHandler
import kotlinx.coroutines.CoroutineScope
import app.analyses.SortItem
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

internal class ApplySortingCoroutine(
    private val viewModel: BrisaVelViewModel,
    private val item: ListBottomSheetItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val e = viewModel.analyzedTimelineUseCase.fetchFirstReports(item.type)
        // The transform runs only on a successful fetch, so the sort state changes only once new
        // data has arrived.
        val g = e.map { list ->
            val mutableStateFlow = viewModel.sortOrderState
            // Retries until the selected sorting is swapped for the chosen item
            while (true) {
                val oldValue = mutableStateFlow.value
                if (mutableStateFlow.compareAndSet(oldValue, item)) {
                    break
                }
            }
            // The header shares the same sort flow, and its handler is built from the view model
            // with kind 1.
            buildList {
                add(
                    SortItem(
                        mutableStateFlow,
                        BackPressedHandler(viewModel, 1)
                    )
                )
            } + BrisaVelViewModel.groupAnalysesByDate(viewModel, list)
        }
        val flag = g.isFailure
        if (!flag) {
            BrisaVelViewModel.submitAnalyses(
                viewModel,
                g.getOrThrow()
            )
        }
        g.exceptionOrNull()?.printStackTrace()
        if (!flag) {
            app.pool2.PoolRegistry.pool.d()
        }
    }
}
