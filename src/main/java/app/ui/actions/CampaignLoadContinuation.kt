/*
 * Wraps a view-model call so a content id fetches recently viewed events for the captured model's
 * campaign.
 */
package app.ui.actions

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

class CampaignLoadContinuation(
    private val viewModel: HomeViewModel,
    private val dynamicModel: DynamicModel
) {

    suspend operator fun invoke(contentId: Long) =
        viewModel.fetchRecentViewedEvents(contentId, dynamicModel.campaign)
}
