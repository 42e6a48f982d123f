package app.status

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The interest screen's "next" button (BannerButtonBinding source 2), launched in the view model's
 * scope: runs [emitNavNextSuspend]. The continuation argument of the compiled-lambda form is not used.
 */
class EmitNavNextSuspend(
    private val viewModel: InterestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitNavNextSuspend(viewModel)
}

/**
 * The interest screen's "previous" button (BannerButtonBinding source 1), launched in the view
 * model's scope: runs [emitNavPreviousSuspend]. The continuation argument is not used.
 */
class EmitNavPreviousSuspend(
    private val viewModel: InterestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitNavPreviousSuspend(viewModel)
}
