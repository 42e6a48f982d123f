package app.identify.verify

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.identify.IdentifyWithIamportFragment

class StartedLifecycleCollector(
    private val fragment: IdentifyWithIamportFragment,
) {
    // Collects the view model's events while the fragment is at least started.
    suspend fun run() {
        // Collection is cancelled on stop and restarted on start, and this suspends until the
        // lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            IdentifyCertificationCollector(fragment).run()
        }
    }
}
