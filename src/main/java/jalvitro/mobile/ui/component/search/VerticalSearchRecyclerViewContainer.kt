/*
 * Holds what a vertical search results list needs to bind: managers for the list, empty and
 * optional header content, padding, spacing and map button. It also carries callbacks for paging,
 * scrolling, visible-position tracking and swipe refresh in one search category. The spacing and
 * loading type passed in become observable state holders at construction, so views read
 * spacingState and listLoadingState rather than the constructor values.
 */
package jalvitro.mobile.ui.component.search

import binding.BindableItem

import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2

import app.binding.adapters.RecyclerViewItemSpacing
import app.flow.FlowFactory
import app.list.DiffListManager
import app.map.MapButton
import app.search2.SearchCategory

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType

import kotlin.ranges.IntRange

@Keep
data class VerticalSearchRecyclerViewContainer(
    val recyclerViewState: DiffListManager,
    val emptyViewState: DiffListManager,
    private var listLoadingType: ListLoadingType,
    var headerViewState: DiffListManager?,
    val horizontalPadding: CardPadding = CardPadding.ZERO,
    private val itemSpacing: RecyclerViewItemSpacing,
    val tabType: SearchCategory,
    val onLoadMore: () -> Unit,
    val onScrollStateChanged: ((Int, IntRange) -> Unit)? = null,
    val mapButton: MapButton? = null,
    val onUpdateFirstVisiblePosition: (Int) -> Unit,
    val onUpdateFirstVisibleRange: (IntRange) -> Unit,
    val onSwipeRefresh: (SearchCategory) -> Unit,
    val refresh: P_2<*>
) : BindableItem{
    override fun layoutId(): Int = R.layout.container_search_vertical_recylclerview
    override fun bindingVariableId(): Int = 53

    override fun getModelId(): Long?
        = null

    override fun requireExecutePendingBindings(): Boolean = false

    // Observable holders seeded with the initial spacing and loading type
    val spacingState =
        FlowFactory.stateOf(itemSpacing)

    /**
     * Seeded once from the constructor value, so a later assignment to listLoadingType does not
     * reach this state; change the loading type through this holder instead.
     */
    val listLoadingState = FlowFactory.stateOf(listLoadingType)
}
