/*
 * Runs ConfirmBlock for the refund request fragment whenever its lifecycle is at least CREATED,
 * and suspends until the lifecycle is destroyed.
 */
package app.refund

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment

class CreatedLifecycleRepeater(private val fragment: RequestRefundFragment) {
    suspend operator fun invoke(){
        val state = Lifecycle.State.CREATED
        fragment.repeatOnLifecycle(state) {
            ConfirmBlock(fragment)()
        }
    }
}
