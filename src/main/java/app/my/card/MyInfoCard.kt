package app.my.card

import androidx.lifecycle.LiveData
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import jalvitro.mobile.domain.model.ui.my.MyPageUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * The member header card of the my page (card_my_info_header; HyperLinkCardBinding binds the
 * logged-out form, card_my_info_header_no_login), in the order its builder (HomeListBuilder) passes
 * them: [payload] carries the member and recently viewed item, [uiState] the point/coupon/cash/cart/
 * ticket counts; the click members open the matching screens (their MyPageMenuHandler kinds: my info 7,
 * scrap 11, cart 12, ticket 13, point 14, coupon 15, recently viewed 16, login 17).
 */
class MyInfoCard(
    @JvmField val payload: LiveData<MyPageModel?>?,
    @JvmField val uiState: StateFlow<MyPageUiState?>?,
    @JvmField val onClickMyInfo: () -> Unit,
    @JvmField val onClickScrap: () -> Unit,
    @JvmField val onClickCart: () -> Unit,
    @JvmField val onClickTicket: () -> Unit,
    @JvmField val onClickPoint: () -> Unit,
    @JvmField val onClickCoupon: () -> Unit,
    @JvmField val onClickCash: () -> Unit,
    @JvmField val onClickRecently: () -> Unit,
    @JvmField val onClickLogin: () -> Unit,
    /** card_my_info_header when logged in, card_my_info_header_no_login otherwise. */
    @JvmField val layout: Int,
) : BindableItem {
    val isLoggedIn: Boolean get() = layout == jalvitro.mobile.R.layout.card_my_info_header
    override fun getModelId(): Long? = if (isLoggedIn) 1L else 0L
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = layout
    override fun requireExecutePendingBindings(): Boolean = false
}
