/*
 * Lets SearchViewModel be driven through plain function-typed callbacks. An instance stores the
 * view model and an index, and invoke casts the untyped argument to whatever that branch expects
 * before forwarding it.
 */
package app.search2

import androidx.lifecycle.viewModelScope
import app.ui.actions.CrashReportHandler as CoroutineErrorHandler
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// Shared callback for several view model events; [index] selects which one runs.
class SearchActionHandler(private val viewModel: SearchViewModel, private val index: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        // Indices 1, 3 and any unlisted index toggle a TV scrap, while 2, 4 and 7 toggle a
        // hospital scrap; an action of the wrong type throws ClassCastException at the cast.
        when (index) {
            0 -> viewModel.resultLiveData.value = action
            1 -> viewModel.toggleTvScrap(action as TvContent)
            2 -> viewModel.toggleHospitalScrap(action as HospitalContent)
            3 -> viewModel.toggleTvScrap(action as TvContent)
            4 -> viewModel.toggleHospitalScrap(action as HospitalContent)
            5 -> viewModel.pendingSearchPage = action as Int
            6 -> {
                val range = action as IntRange
                // A range starting at -1 means nothing is visible
                val visibleRange = if (range.first == -1) null else range
                // Runs the visible range update in viewModelScope, so it is cancelled along with
                // the view model.
                viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key, 3)) {
                    viewModel.onVisibleRangeChanged(visibleRange)
                }
            }
            7 -> viewModel.toggleHospitalScrap(action as HospitalContent)
            else -> viewModel.toggleTvScrap(action as TvContent)
        }
    }
}
