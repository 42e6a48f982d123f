package app.developer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reopens the developer menu entry that ran last (the search screen's "recent menu" button): the
 * entry titled [title] is selected again, as a tap on it would.
 */
class OpenRecentMenuTask(
    val viewModel: DeveloperMenuViewModel,
    val title: String,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectItemByTitle(viewModel, title)
    }
}
