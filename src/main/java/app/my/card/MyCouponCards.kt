package app.my.card

import androidx.lifecycle.MutableLiveData
import app.list.DiffListManager

/**
 * The available-coupons page of the coupon screen (card_my_coupon_available per the binder mapper):
 * its coupon cells and whether the page is selected.
 */
data class MyCouponAvailableCard(
    val cells: DiffListManager,
    val selected: MutableLiveData<Boolean>,
) : binding.BindableItem {
    override fun getModelId(): Long? = 0L
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = jalvitro.mobile.R.layout.card_my_coupon_available
    override fun requireExecutePendingBindings(): Boolean = false
}

/**
 * The unavailable (expired) coupons page of the coupon screen (card_my_coupon_unavailable per the
 * binder mapper): its coupon cells and whether the page is selected.
 */
data class MyCouponUnAvailableCard(
    val cells: DiffListManager,
    val selected: MutableLiveData<Boolean>,
) : binding.BindableItem {
    override fun getModelId(): Long? = 1L
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = jalvitro.mobile.R.layout.card_my_coupon_unavailable
    override fun requireExecutePendingBindings(): Boolean = false
}
