/*
 * Starts an impression session for a visible item range in MyScrapViewModel's scope and routes any
 * thrown error to handleException. Both kinds run the same code, and only when flag is 0; any
 * other flag makes the call do nothing.
 */
package app.mypage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.ranges.IntRange

class RangeLaunchHandler(
    private val kind: Int,
    private val flag: Int,
    private val viewModel: MyScrapViewModel
) : (IntRange) -> Unit {

    override fun invoke(range: IntRange) {
        when (kind) {
            0 -> { if (flag == 0) {
                    viewModel.viewModelScope.launch(
                        CoroutineExceptionHandler { _, e -> viewModel.handleException(e) }
                    ) { viewModel.startImpressionSession(range) }
                } };
            else -> { if (flag == 0) {
                    viewModel.viewModelScope.launch(
                        CoroutineExceptionHandler { _, e -> viewModel.handleException(e) }
                    ) { viewModel.startImpressionSession(range) }
                } }
        }
    }
}
