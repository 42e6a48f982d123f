package app.main

import androidx.datastore.preferences.core.edit
import app.storage.PreferenceStorage
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate

internal suspend fun MainViewModel.loadSummary() {
    getSummaryUseCase.fetchMemberSummary()
        .onSuccess { summary ->
            setServiceSummary(summary.serviceSummary)
        }
        .onFailure {
            // On failure the stored summary is cleared to null, not kept.
            setServiceSummary(null)
        }
}

/**
 * Keeps the member's service summary in the preferences DataStore that
 * [MainViewModel.serviceSummaryState] reads; null removes the stored summary.
 */
internal suspend fun MainViewModel.setServiceSummary(serviceSummary: MemberServiceSummaryTemplate?) {
    val storage = getSummaryUseCase.dataStore
    if (serviceSummary != null) {
        storage.saveServiceSummary(serviceSummary)
    } else {
        storage.dataStore.edit { it.remove(PreferenceStorage.SERVICE_SUMMARY) }
    }
}
