package recommender

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The two buttons of the skip dialog shown by [RecommenderViewModel.showSkipDialog]: type 0 (ok)
 * skips the invite code, clearing any stored code and moving on as after a finished entry; type 1
 * (cancel) only closes the dialog, leaving the user on the invite code screen.
 */
class SkipDialogCallback(
    private val viewModel: RecommenderViewModel,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> viewModel.viewModelScope.launch { LoadUserInfoCoroutine(viewModel).run() }
            else -> Unit
        }
    }
}
