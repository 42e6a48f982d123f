package app.ui.actions

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

/**
 * Passes on only the campaign and the screen height. The result comes straight from the fetch and
 * may be null.
 */
suspend fun HomeViewModel.DynamicCampaignLoader(
    dynamicModel: DynamicModel,
    screenHeight: Long
): DynamicModel? {
    return fetchTreatmentCounsellingEvents(screenHeight, dynamicModel.campaign)
}
