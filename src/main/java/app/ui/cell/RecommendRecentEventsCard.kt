package app.ui.cell

import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * One event of the much-ordered events section (RecommendMuchOrderState, pages of four): the XL
 * horizontal event cell the recommended recent-events section shows its events with.
 * [onClickBuy] is the event tap, [onClickMore] the cell's scrap button. No evidence beyond
 * RecommendMuchOrderState of another cell for it.
 */
fun RecommendRecentEventsCard(
    event: EventContentModel,
    onClickBuy: (EventContentModel) -> Unit,
    isLoggedIn: Boolean,
    onClickMore: () -> Unit
): EventXLargeHorizontalCell = EventXLargeHorizontalCell(
    item = event,
    onClick = onClickBuy,
    hasAccessToken = isLoggedIn,
    onClickScrap = onClickMore
)
