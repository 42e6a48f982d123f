/*
 * Works as a callback for the surgery section of the home screen, where kind chooses between a
 * recommendation-button click and two scrap toggles. Kind 0 expects a TextTemplate and the others
 * an EventContentModel, each cast from the untyped argument.
 */
package app.ui.actions

import app.deeplink.AppNavigator
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel

class HomeSurgeryHandler(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val template = arg as TextTemplate?
                viewModel.trackAttributionSession(AttributionKeys.HOME_SurgeryRecommendationButtonClick)
                val keyword = template?.value
                // A null keyword skips navigation, so the click is tracked but nothing opens.
                if (keyword != null) {
                    AppNavigator.openKeywordSearch(
                        keyword
                    )
                }
            }

            // Kind 1 and every other kind call toggleScrap the same way and differ only in the
            // attribution key.
            1 -> viewModel.toggleScrap(
                arg as EventContentModel,
                AttributionKeys.HOME_SurgeryEventScrapAtFixedTreatment
            )

            else -> viewModel.toggleScrap(
                arg as EventContentModel,
                AttributionKeys.HOME_ExclusiveCouponEventScrap
            )
        }
    }
}
