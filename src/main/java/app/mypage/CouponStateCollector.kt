/*
 * Collects the fragment navigator's coupon event flow, passing each event to a dispatch collector
 * bound to the fragment.
 */
package app.mypage

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.my.MyCouponFragment

internal class CouponStateCollector(private val fragment: MyCouponFragment) {
    suspend fun collectCoupons() {
        fragment.navigator.couponEvents.collect(
            DispatchCollector(fragment, 11)
        )
    }
}
