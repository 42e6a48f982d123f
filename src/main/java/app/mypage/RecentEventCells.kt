package app.mypage

import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * A recent event cell as RecentEventsLoader builds it: its onClickTalk is the cell's scrap tap
 * (EventLargeVerticalCell.onClickScrap).
 */
fun EventLargeVerticalCell(
    parentsIndex: Int,
    item: EventContentModel,
    isLastItem: Boolean,
    onClick: (EventContentModel) -> Unit,
    hasAccessToken: Boolean,
    onClickTalk: () -> Unit,
): app.ui.cell.EventLargeVerticalCell = app.ui.cell.EventLargeVerticalCell(
    parentsIndex,
    item,
    isLastItem,
    onClick,
    hasAccessToken = hasAccessToken,
    onClickScrap = onClickTalk,
)
