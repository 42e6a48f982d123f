/*
 * Describes a bindable vertical list container holding three DiffListManager instances, an
 * optional app bar callback, a mutable LiveData list state and a load-more callback. All
 * constructor properties, including both callbacks, take part in data-class equality.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData as V_2
import binding.BindableItem
import app.callbacks2.AbstractTextCallback
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPadding

@Keep
data class VerticalRecyclerViewWithHeaderStateContainer(
    val id: Long,
    val recyclerViewState: DiffListManager,
    val emptyViewState: DiffListManager,
    val headerViewState: DiffListManager,
    val appBarStateChangeListener: AbstractTextCallback?,
    var listState: V_2<*>,
    var backgroundColor: Int = 0,
    val horizontalPadding: CardPadding = CardPadding.ZERO,
    val vericalPadding: CardPadding = CardPadding.ZERO,
    //  Callbacks
    val onLoadMore: (Long) -> Unit,
): BindableItem {
    override fun getModelId() = null
    override fun layoutId() = 2131559022
    override fun bindingVariableId() = 53
    override fun requireExecutePendingBindings() = false
}
