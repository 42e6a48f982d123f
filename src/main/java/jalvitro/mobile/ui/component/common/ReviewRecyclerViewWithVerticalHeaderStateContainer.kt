/*
 * A bindable item that bundles the state of a review list screen. It holds four DiffListManager
 * objects for the list, the empty view, the category header and the filter header. It also holds
 * padding settings, load-more and swipe-refresh callbacks keyed by a Long, and LiveData for list
 * and refresh state. It owns a scroll-position stream and its own view pool.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.AbstractTextCallback
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager

@Keep
data class ReviewRecyclerViewWithVerticalHeaderStateContainer(
    val id:Long,
    val recyclerViewState: DiffListManager,
    val emptyViewState: DiffListManager,
    val headerCategoryState : DiffListManager,
    val headerFilterState : DiffListManager,
    val appBarStateChangeListener: AbstractTextCallback? = null,
    var listState: V_2<*>,
    val horizontalPadding: CardPadding = CardPadding.ZERO,
    val vericalPadding: CardPadding = CardPadding.ZERO,
    val onLoadMore: (Long) -> Unit,
    val onSwipeRefresh: (Long) -> Unit,
    val refresh: P_2<*>
) : BindableItem{

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy; a copied
     * container gets a new, empty stream.
     */
    private val _scrollPosition = ThrottledLiveData<Int?>()
    val scrollPosition: P_2<Int?> = _scrollPosition

    /**
     * Each container instance creates its own pool, which is also outside equality and copy.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    // Emits the position once, then resets so it is not replayed to new observers
    fun scrollToPosition(position:Int){
        _scrollPosition.value = position
        _scrollPosition.value = null
    }

    /**
     * Leaves null as the stored value, so new observers get no position to scroll to.
     */
    fun clearScrollPosition(){
        _scrollPosition.value = null
        _scrollPosition.value = null
    }

    override fun getModelId(): Long? = null
    override fun layoutId(): Int = R.layout.container_review_headerstate_recyclerview

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
