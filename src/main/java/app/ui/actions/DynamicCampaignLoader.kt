package app.ui.actions

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import app.ui.cell.EventMediumVerticalCellWithBorderCell

/**
 * Passes on only the campaign and the screen height. The result comes straight from the fetch.
 */
suspend fun HomeViewModel.DynamicCampaignLoader(
    dynamicModel: DynamicModel,
    screenHeight: Long
): List<EventMediumVerticalCellWithBorderCell> {
    return fetchTreatmentCounsellingEvents(screenHeight, dynamicModel.campaign)
}
