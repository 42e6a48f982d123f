package app.ui.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine HomeResumedCollector launches in the view model's scope when home resumes with a
 * signed-in user: it runs [applyResult] (the home floating summary into the tag and count states).
 * The continuation argument of the compiled-lambda form is not used.
 */
class ApplyResultCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyResult()
}
