package app.consultation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment

/**
 * Collects the view model's flow while [fragment] is at least started.
 */
suspend fun collectWhenStarted(fragment: ConsultationListFragment) {
    // Collection is cancelled below STARTED, restarts on the next start, and this suspends until
    // the fragment is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each start reloads the consultations when they changed since the newest one shown (all of them at first).
        refreshIfNeeded(fragment.viewModel.value, false)
        fragment.viewModel.value.pageRequestFlow.collect(DispatchCollector(fragment, 16))
    }
}
