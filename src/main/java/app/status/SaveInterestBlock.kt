package app.status

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The interest screen's save card (InterestMyBinding), launched in the view model's scope: runs
 * [saveInterestSuspend] with [isHome]. The continuation argument of the compiled-lambda form is not used.
 */
class SaveInterestSuspend(
    private val viewModel: InterestViewModel,
    private val isHome: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveInterestSuspend(viewModel, isHome)
}
