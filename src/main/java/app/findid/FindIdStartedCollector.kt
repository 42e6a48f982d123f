/*
 * Collects the fragment's effect flows only while it is at least STARTED; repeatOnLifecycle
 * restarts the block on each return to STARTED and cancels it on leaving.
 */
package app.findid

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

class FindIdStartedCollector(
    private val fragment: FindIdCompleteFragment,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            EffectCollector(fragment).collectFlows()
        }
    }
}
