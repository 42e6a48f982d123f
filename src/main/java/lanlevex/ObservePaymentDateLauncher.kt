/*
 * Runs PaymentDateCollector only while the fragment is at least STARTED. repeatOnLifecycle cancels
 * collection below STARTED, starts a new collector on each return, and suspends until destruction.
 */
package lanlevex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment

internal class ObservePaymentDateLauncher(
    private val fragment: ReceiptWriteFragment,
) {
    /**
     * 결제날짜를 지정하기 위해 바텀시트를 오픈하는 이벤트들에 대해 수집함
     */
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PaymentDateCollector(fragment)()
        }
    }
}
