package app.card.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The card screen's save click as a coroutine body (FilterInputsBinding launches it in the view
 * model's scope as SaveCardJob(viewModel, null)): runs [CardViewModel.saveCardJob].
 */
class SaveCardJob(
    private val viewModel: CardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveCardJob()
}
