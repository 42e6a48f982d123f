package Bb

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.addPagingScrollListener

/**
 * List binding adapters called from the Java binding classes.
 */
object RecyclerBindingAdapters {

    /**
     * Runs [actionDispatcher] (a view model's load-more action) when a forward scroll shows the
     * last item; [onScrolled] gets the visible range. No evidence beyond EmptyListBinding, which
     * binds MyReviewCard.onLoadMore here.
     */
    @JvmStatic
    fun setActionDispatcher(
        view: RecyclerView,
        actionDispatcher: (() -> Any?)?,
        onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
    ) {
        view.addPagingScrollListener(actionDispatcher?.let { action -> { action(); Unit } }, onScrolled)
    }
}
