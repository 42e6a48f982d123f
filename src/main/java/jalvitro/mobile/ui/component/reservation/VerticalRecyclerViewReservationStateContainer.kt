/*
 * Holds everything one vertical reservation list item needs to bind: four list managers, padding
 * and color, load-more and swipe-refresh callbacks, and a refresh LiveData. It also tracks login
 * and list-loading state in two flows that start at INITIALIZED; callers change them only through
 * the two update methods, and observers read the read-only views.
 */
package jalvitro.mobile.ui.component.reservation

import androidx.annotation.Keep
import androidx.lifecycle.LiveData as P_2
import binding.BindableItem
import app.callbacks2.AbstractTextCallback
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.LoginStateType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.list.DiffListManager

/**
 * Data-class equality and copy() use only constructor properties, so copy() gets fresh flows reset
 * to INITIALIZED.
 */
@Keep
data class VerticalRecyclerViewReservationStateContainer(
    val id: Long,
    val recyclerViewState: DiffListManager,
    val emptyViewState: DiffListManager,
    val loginViewState: DiffListManager,
    val headerViewState: DiffListManager,
    val appBarStateChangeListener: AbstractTextCallback?,
    val backgroundColor: Int = 0,
    val horizontalPadding: CardPadding = CardPadding.ZERO,
    val verticalPadding: CardPadding = CardPadding.ZERO,
    val onLoadMore: (id: Long) -> Unit,
    val topPadding: CardPadding,
    val onSwipeRefresh: (id: Long) -> Unit,
    val refresh: P_2<*>,
) : BindableItem {

    private val _loginState = MutableStateFlow(LoginStateType.INITIALIZED)
    private val _listState = MutableStateFlow(ListLoadingType.INITIALIZED)

    /**
     * Read-only views, so only the update methods can change state.
     */
    val loginState = _loginState.asStateFlow()
    val listState = _listState.asStateFlow()

    /**
     * Always null, so no stable model id is offered.
     */
    override fun getModelId(): Long? = null
    override fun layoutId(): Int = 2131559021
    override fun bindingVariableId(): Int = 53
    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * The lambda ignores the old value. StateFlow does not re-emit a value equal to the current
     * one.
     */
    fun updateListState(listLoadingType: ListLoadingType) {
        _listState.update { listLoadingType }
    }

    fun updateLoginState(loginStateType: LoginStateType) {
        _loginState.update { loginStateType }
    }
}
