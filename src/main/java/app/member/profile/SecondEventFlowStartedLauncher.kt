/*
 * Restarts the submit event collector each time the fragment reaches STARTED and cancels it when
 * the fragment stops; launch suspends until the lifecycle is destroyed.
 */
package app.member.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment

class SecondEventFlowStartedLauncher(private val fragment: ForeignUserInfoUpdateFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SecondEventFlowCollector(fragment).collect()
        }
    }
}
