package app.tortenix

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The cash-history screen's swipe refresh (FragmentCashHistoryBinding's RefreshCallback), launched in the view
 * model's scope: reloads the cash sums and the history from the first page, then sets [expanded]
 * (the refresh indicator the binding follows) to false. The continuation argument is not used.
 * No evidence beyond FragmentCashHistoryBinding of what the refresh reloads.
 */
class RefreshCoroutine(
    private val viewModel: SelsaDexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSelsaDexHistoryState()
        viewModel.refresh()
        viewModel.expanded.value = false
    }
}

/**
 * The cash-info "next" click (FragmentCashHistoryBinding source 2), launched in the view model's scope: runs
 * [TrackCashInfoNextClick]. The continuation argument is not used.
 */
class TrackCashInfoNextClick(
    private val viewModel: SelsaDexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.TrackCashInfoNextClick()
}

/**
 * The kebab (menu) button click (FragmentCashHistoryBinding source 3), launched in the view model's scope: runs
 * [TrackKebabButtonClick]. The continuation argument is not used.
 */
class TrackKebabButtonClick(
    private val viewModel: SelsaDexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.TrackKebabButtonClick()
}
