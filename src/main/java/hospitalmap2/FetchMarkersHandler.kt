/*
 * Takes an index range, snapshots the diff list manager's current list, and launches a fetch of
 * marker items for that range in the view model's scope, with coroutine errors sent to the error
 * log handler.
 */
package hospitalmap2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.list.DiffListManager
import hospitalmap2.ErrorLogHandler as MarkersExceptionHandler

class FetchMarkersHandler(
    private val viewModel: HospitalMapViewModel,
    private val regionsProvider: DiffListManager,
    private val kind: Int
) : (IntRange) -> Unit {

    override fun invoke(range: IntRange) {
        when (kind) {
            0 -> {
                // The list is read before the launch, so the fetch uses the items present at call
                // time.
                val list = regionsProvider.currentList()
                viewModel.viewModelScope.launch(MarkersExceptionHandler(CoroutineExceptionHandler.Key, viewModel, 0)) {
                    FetchMarkerItems(range, list, viewModel)
                }
            }
            else -> {
                val list = regionsProvider.currentList()
                viewModel.viewModelScope.launch(MarkersExceptionHandler(CoroutineExceptionHandler.Key, viewModel, 0)) {
                    FetchMarkerItems(range, list, viewModel)
                }
            }
        }
    }
}
