package app.ui.binding

import app.bottomsheet.ClickActionLambda
import app.home.cards.RecommendMuchOrderEventsContainerCard
import app.input.BindingMarker
import jalvitro.mobile.custom.SnapHelperRecyclerView
import app.ui.cell.EventMediumVerticalCell
import app.ui.cell.EventXXLargeHorizontalCell
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.review.WriteReviewContent
import app.review.listener.MyReviewCell

// Members the Kotlin bindings (event items, snap pager, web title bar) call on their included
// layouts and models under other names than the classes give them.

/** The included badge layout shows [badge]. */
internal fun BadgeBinding.setBadgeVisible(badge: BadgeVisible?) = setBadge(badge)

/** The included scrap/review-count layout shows [event]. */
internal fun EventContentBinding.setItem(event: EventContentModel?) = setEvent(event)

internal val EventContentModel.isDiscountEvent: Boolean
    get() = isDiscountEvent()

internal val EventMediumVerticalCell.cardPadding: CardPaddingModel
    get() = cardPaddingModel

/** The scrap animation's tap gate: taps count only with an access token. */
internal val EventXXLargeHorizontalCell.isHeader: Boolean
    get() = hasAccessToken

/** The scrap animation's tap action. */
internal val EventXXLargeHorizontalCell.clickAction: ClickActionLambda
    get() = onClickScrap

/** The page the pager snaps to becomes [card]'s current page (the page counter shows it). */
internal fun SnapHelperRecyclerView.setSnapHelperListener(card: RecommendMuchOrderEventsContainerCard) {
    snapHelperListener = BindingMarker { position -> if (position != null) card.currentPage.value = position }
}

/** The login state the title bar's cart badge reads (AppViewModel.loginRequiredState). */
internal fun app.explore.MainRootViewModel.currentLoginState() = loginRequiredState()

/** The web URLs of the event page's view model (WebViewModel.getWebviewUrlConfiguration). */
internal val app.receipt.upload.WebViewModel.webviewUrlConfiguration
    get() = getWebviewUrlConfiguration()

/** The included review layout's tap action (WriteReviewContentBinding.setOnSubmit). */
internal fun WriteReviewContentBinding.setClickHandler(onClick: ((WriteReviewContent) -> Unit)?) = setOnSubmit(onClick)

/** The included review layout's content. */
internal fun WriteReviewContentBinding.setReview(content: WriteReviewContent?) = setContent(content)

/** A tap on the cell's event opens it (MyReviewCell.onClickEvent). */
internal val MyReviewCell.clickDetail: (WriteReviewContent) -> Unit
    get() = onClickEvent
