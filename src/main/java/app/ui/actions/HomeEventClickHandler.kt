/*
 * Works as the click callback for event cards in several home-screen sections, where kind decides
 * which attribution key is reported. Every branch does the same two steps on HomeViewModel: it
 * sends an attribution event built from the clicked model's common properties, then calls
 * logEventClick with the model and the source string. Kinds 0, 1 and 2 use the recent-view,
 * consult-event and nearby-preferred-location keys, and any other value uses the recommended-theme
 * key.
 */
package app.ui.actions

import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * source is fixed for each instance and passed unchanged to every logEventClick call, while the
 * model changes with each click.
 */
class HomeEventClickHandler(
    private val viewModel: HomeViewModel,
    private val source: String,
    private val kind: Int
) : Function1<EventContentModel, Unit> {
    override fun invoke(model: EventContentModel) {
        when (kind) {
            0 -> {
                // Called in its static form with the view model as the first argument. The null,
                // the two false values and 28 are the same in every branch.
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.HOME_RecentViewEventClick,
                    model.attributionCommonEventProperty,
                    null,
                    false,
                    false,
                    28
                )
                // Runs after the attribution event, so one click produces both records.
                viewModel.logEventClick(
                    model,
                    source
                )
            }

            1 -> {
                // Only the attribution key differs from kind 0.
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.HOME_JoysConsultEventClick,
                    model.attributionCommonEventProperty,
                    null,
                    false,
                    false,
                    28
                )
                viewModel.logEventClick(
                    model,
                    source
                )
            }

            2 -> {
                // Only the attribution key differs from kind 0.
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.HOME_NearPreferLocationEventClick,
                    model.attributionCommonEventProperty,
                    null,
                    false,
                    false,
                    28
                )
                viewModel.logEventClick(
                    model,
                    source
                )
            }

            else -> {
                // Any kind other than 0, 1 and 2 ends up here.
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.HOME_RecommendThemeEventClick,
                    model.attributionCommonEventProperty,
                    null,
                    false,
                    false,
                    28
                )
                viewModel.logEventClick(
                    model,
                    source
                )
            }
        }
    }
}
