package app.search2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The second job SearchViewModel's init launches in viewModelScope, between the UI-state
 * collector and the interesting-region load. Built as a suspend lambda (owner, completion).
 */
class LaunchJobBlock(
    private val viewModel: SearchViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // no evidence beyond SearchViewModel.init of what this job loads or collects
    }
}
