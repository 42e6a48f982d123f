/*
 * Requests a refresh by emitting Unit on the coupon view model's refreshEvents.
 */
package app.mypage

internal class EmitUnitCoroutine(private val viewModel:CouponViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshEvents.emit(Unit)
    }
}
