package app.home.cards

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/*
 * The per-event slots RecommendMuchOrderState's cells call. The section's callbacks have two
 * per-event slots (onEventClick, onEventScrapClick); no evidence beyond RecommendMuchOrderState
 * of other ones.
 */

/** An event's tap. */
fun RecommendMuchOrderCallbacks.onClickBuy(event: EventContentModel) = onEventClick(event)

/** An event cell's scrap button ([model] is the section the event belongs to). */
@Suppress("UNUSED_PARAMETER")
fun RecommendMuchOrderCallbacks.onClickMore(event: EventContentModel, model: DynamicModel.RecommendMuchOrderEvents) =
    onEventScrapClick(event)
