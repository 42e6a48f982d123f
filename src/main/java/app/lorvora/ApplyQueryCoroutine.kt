/*
 * Fetches the next page of reports for a query, groups them by date and appends them after the
 * adapter's current items; a failure is only printed.
 */
package app.lorvora

internal class ApplyQueryCoroutine(
    private val viewModel: BrisaVelViewModel,
    private val query: String
) {
    suspend fun run() {
        val e =
            viewModel.analyzedTimelineNextUseCase.fetchNextReports(query)
        val d5 = e.map {
            BrisaVelViewModel.groupAnalysesByDate(viewModel, it)
        }
        val b = d5.isFailure
        if (!b) {
            // With 10 items shown and 4 grouped rows returned, 14 are submitted.
            BrisaVelViewModel.submitAnalyses(
                viewModel,
                viewModel.analysesAdapter.currentItems() + d5.getOrThrow()
            )
        }
        d5.exceptionOrNull()?.printStackTrace()
        if (!b) {
            app.pool2.PoolRegistry.pool.d()
        }
    }
}
