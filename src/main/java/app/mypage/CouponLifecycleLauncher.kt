/*
 * Runs coupon collection only while the fragment is at least started, cancelling it on stop and
 * starting a fresh collector on the next start.
 */
package app.mypage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.MyCouponFragment

internal class CouponLifecycleLauncher(private val fragment: MyCouponFragment) {
    suspend fun launch() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CouponStateCollector(fragment).collectCoupons()
    }
}
