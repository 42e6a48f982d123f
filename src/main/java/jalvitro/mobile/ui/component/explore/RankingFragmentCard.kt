/*
 * Binding model for the ranking section that hands its list controller, diff list manager, explore
 * view model, refresh LiveData and scroll callback to the bound layout, and publishes a scroll
 * position that scrollToPosition sets and clearScrollPosition resets to null.
 */
package jalvitro.mobile.ui.component.explore

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import app.explore.ExploreViewModel
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.list.ItemListController

@Keep
data class RankingFragmentCard(
    val rankCategoryState: ItemListController,
    val submittable: DiffListManager,
    val viewModel: ExploreViewModel,
    val refresh: P_2<*>,
    val onUpdateScroll: (IntRange?) -> Unit,
) : BindableItem {

    /**
     * Declared in the body, so it is left out of the data-class equals, hashCode and copy, and a
     * copy gets a new holder.
     */
    private val _scrollPosition = ThrottledLiveData<Int?>()
    /**
     * Exposed as read-only LiveData so only this card's methods change the position.
     */
    val scrollPosition: P_2<*> = _scrollPosition

    fun scrollToPosition(position: Int) {
        _scrollPosition.value = position
    }

    fun clearScrollPosition() {
        _scrollPosition.value = null
        _scrollPosition.value = null
    }

    override fun layoutId(): Int =
        2131559082

    override fun bindingVariableId(): Int = 53

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
