package app.my.card

import androidx.lifecycle.LiveData
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import jalvitro.mobile.domain.model.ui.my.MyPageUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * The member header card of the my page (card_my_info_header; HyperLinkCardBinding binds the
 * logged-out form, card_my_info_header_no_login). [uiState] carries the cart/ticket/coupon/point/
 * cash counts and [payload] the member and recently viewed item; the click members open the
 * matching screens. No evidence beyond MyPageBinding and HyperLinkCardBinding for the shape.
 */
class MyInfoCard(
    @JvmField val uiState: StateFlow<MyPageUiState?>?,
    @JvmField val payload: LiveData<MyPageModel?>?,
    @JvmField val isLoggedIn: Boolean,
    /** card_my_info_header when logged in, card_my_info_header_no_login otherwise. */
    @JvmField val layout: Int,
    @JvmField val onClickLogin: () -> Unit,
    @JvmField val onClickMyInfo: () -> Unit,
    @JvmField val onClickPoint: () -> Unit,
    @JvmField val onClickCoupon: () -> Unit,
    @JvmField val onClickCash: () -> Unit,
    @JvmField val onClickCart: () -> Unit,
    @JvmField val onClickTicket: () -> Unit,
    @JvmField val onClickRecently: () -> Unit,
    @JvmField val onClickScrap: () -> Unit,
) : BindableItem {
    override fun getModelId(): Long? = if (isLoggedIn) 1L else 0L
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = layout
    override fun requireExecutePendingBindings(): Boolean = false
}
