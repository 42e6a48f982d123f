/*
 * Records the submit-click attribution action, then emits the age to ageEvents listeners.
 */
package ai.analysis.inputage

import jalvitro.mobile.domain.attribution.AttributionKeys

internal suspend fun AgeInputViewModel.emitAgeSelect(age: Int) {
    trackAttributionAction(AttributionKeys.LAP_AgeInputSubmitClick)
    ageEvents.emit(age)
}
