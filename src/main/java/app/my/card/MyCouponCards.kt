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
)

/**
 * The unavailable (expired) coupons page of the coupon screen (card_my_coupon_unavailable per the
 * binder mapper): its coupon cells and whether the page is selected.
 */
data class MyCouponUnAvailableCard(
    val cells: DiffListManager,
    val selected: MutableLiveData<Boolean>,
)
