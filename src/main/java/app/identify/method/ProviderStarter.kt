/*
 * Runs ProviderCollector while the owner is at least STARTED, cancelling it below that state and
 * restarting it on each return.
 */
package app.identify.method

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ProviderStarter(
    private val owner: HospitalFragmentHost,
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProviderCollector(owner).invoke()
        }
    }
}
