/*
 * Runs ObserveMapStateJob each time the fragment's view lifecycle reaches STARTED and cancels it
 * when the lifecycle falls below STARTED.
 */
package hospitalmap2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.map.HospitalMapFragment

class ObserveLifecycleJob(
    private val fragment: HospitalMapFragment
) {
    suspend fun run() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserveMapStateJob(fragment).run()
        }
    }
}
