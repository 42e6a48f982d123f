/*
 * Wraps a view-model call so a content id fetches events recommended by theme for the captured
 * model's campaign.
 */
package app.ui.actions

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

class CampaignUpdateContinuation(
    private val viewModel: HomeViewModel,
    private val dynamicModel: DynamicModel
) {

    suspend operator fun invoke(contentId: Long) =
        viewModel.fetchRecommendsEventsByThemes(contentId, dynamicModel.campaign)
}
