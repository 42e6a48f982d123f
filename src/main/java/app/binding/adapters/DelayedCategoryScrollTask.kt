package app.binding.adapters

import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The coroutine body ReviewListBinding launches on the review tab's header (container id 1):
 * runs [delayedCategoryScroll] over the header's category cells, so the selected category is
 * scrolled into view once the list is laid out.
 */
class DelayedCategoryScrollCoroutine(
    private val headerCategoryState: DiffListManager?,
    private val headerRecyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** Started by CoroutineLauncher: the scroll runs as a child of that coroutine. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val categoryHolder = headerCategoryState ?: return Unit
        scope.launch { delayedCategoryScroll(categoryHolder, headerRecyclerView) }
        return Unit
    }
}
