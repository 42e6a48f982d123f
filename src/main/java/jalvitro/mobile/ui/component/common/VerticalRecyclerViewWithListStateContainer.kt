/*
 * Holds the list and empty-view state, paddings, background color and callbacks for one vertical
 * list container, and tells the binding layer which layout and binding variable render it. Each
 * instance creates its own view pool.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import app.list.DiffListManager

/**
 * Marked so that code shrinking keeps this class and its members.
 */
@Keep
data class VerticalRecyclerViewWithListStateContainer(

    val id: Long,
    // RecyclerView 가 차지하는 영역
    val recyclerViewState: DiffListManager,
    val emptyViewState: DiffListManager,
    // 해당 뷰의 상태
    var listState: V_2<*>,
    var backgroundColor: Int = 0,

    // 상하좌우 패딩을 enum 으로 처리
    val topPadding: CardPadding,
    val horizontalPadding: CardPadding = CardPadding.ZERO,
    val vericalPadding: CardPadding = CardPadding.ZERO,
    val onLoadMore: ((Long) -> Unit),

    // RecyclerView 의 첫 번째 아이템과 마지막 아이템의 범위를 넘겨주는 콜백
    val onUpdateFirstVisibleRange: ((IntRange) -> Unit),
    val onScrollStateChanged: ((IntRange) -> Unit)? = null
) : BindableItem {

    /**
     * Declared in the body, so it is left out of equals and copy: a copied container gets a new,
     * empty pool.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getModelId(): Long?
        = null

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = R.layout.container_vertical_with_liststate_recyclerview

    override fun requireExecutePendingBindings(): Boolean = false
}
