/*
 * Loads the next page of SelsaDex history, advancing the cursor only on success, and wraps that
 * load as a coroutine block object.
 */
package app.tortenix

import app.ui.extensions.plusAssign
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun SelsaDexViewModel.loadNextPage() {
    // A null or empty cursor means there is no further page, so the function returns before making
    // any request.
    val cursor = nextCursor?.takeIf { it.isNotEmpty() } ?: return
    val nextPage = getSelsaDexHistoryNextUseCase.getSelsaDexHistoryNext(currentFilter, cursor)
    if (nextPage.isSuccess) {
        try {
            nextCursor = nextPage.getOrThrow().nextToken
        } catch (e: Exception) {
        }
    }
    nextPage.map { it.items.toHistoryItems(false) }
        .onSuccess { historyAdapter += it }
        .onFailure { handleLoadError() }
}

/**
 * The coroutine block form of [loadNextPage] that SwitchAction hands to CoroutineLauncher.launch
 * (a Function2 of scope and continuation).
 */
class TorteNixPageLoader(
    private val viewModel: SelsaDexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Runs the suspend block directly with the given continuation, returning COROUTINE_SUSPENDED
     * if it suspends, or its result otherwise.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.loadNextPage() }.startCoroutineUninterceptedOrReturn(completion)
}
