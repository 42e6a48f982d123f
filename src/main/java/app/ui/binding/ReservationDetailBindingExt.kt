package app.ui.binding

import app.util.DateTimes
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.review.WriteReviewContent
import java.time.LocalDateTime

/**
 * Names ReservationDetailBinding uses for its included rows: ItemIconBinding's `visible` shows the
 * row's icon and its `text` is the row's label; SimpleTextBinding's bound text is the header text.
 */
fun ItemIconBinding.setShowIcon(showIcon: Boolean?) = setVisible(showIcon)

fun ItemIconBinding.setTitle(title: String?) = setText(title)

fun SimpleTextBinding.setText(text: String?) = setBoundText(text)

/** The reservation's request memo as the detail screen shows it: the memo the user entered. */
val ReservationContent.requestMemo: String?
    get() = memo

/**
 * The review screen's extra contents for a reservation (ReservationDetailBinding's write-review
 * click): the products as (name, price) options, the reservation time (Seoul zone) and the event ref.
 */
operator fun WriteReviewContent.WriteReviewAdditionalContents.CREATOR.invoke(
    productsData: List<Pair<String, Long>>?,
    reservationData: LocalDateTime?,
    viewType: WriteReviewContent.WriteReviewViewType,
    eventRefData: String?,
) = WriteReviewContent.WriteReviewAdditionalContents(
    eventOptions = productsData,
    reservationAt = reservationData?.atZone(DateTimes.seoulZone)?.toOffsetDateTime(),
    viewType = viewType,
    ref = eventRefData,
)
