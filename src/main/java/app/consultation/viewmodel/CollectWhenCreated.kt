package app.consultation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment

/**
 * Runs the created-state collector while [fragment] is at least created.
 */
suspend fun collectWhenCreated(fragment: ConsultationListFragment) {
    // This call returns only once the fragment's lifecycle is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, createdCollector(fragment))
}
