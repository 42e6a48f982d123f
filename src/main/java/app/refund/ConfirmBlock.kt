package app.refund

import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment

/**
 * The block CreatedLifecycleRepeater reruns each time the refund request screen reaches CREATED.
 * No evidence beyond CreatedLifecycleRepeater of what it collects (the refund events go through
 * RefundStateCollector while STARTED), so it returns at once.
 */
class ConfirmBlock(private val fragment: RequestRefundFragment) {
    suspend operator fun invoke() {
        // no evidence beyond CreatedLifecycleRepeater
    }
}
