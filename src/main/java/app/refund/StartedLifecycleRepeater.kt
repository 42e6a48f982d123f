/*
 * Runs RefundStateCollector each time the request fragment reaches STARTED, cancels it when the
 * fragment stops, and returns once the fragment is destroyed.
 */
package app.refund

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment

class StartedLifecycleRepeater(private val fragment: RequestRefundFragment) {
    suspend operator fun invoke(){
        val state = Lifecycle.State.STARTED
        fragment.repeatOnLifecycle(state) {
            RefundStateCollector(fragment)()
        }
    }
}
