package app.home.cards

import app.bottomsheet.ClickActionLambda
import app.delegate.EventClickCallbacks
import app.ui.cell.EventXXLargeHorizontalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/*
 * The names HomeCouponSection builds its event cells with: the cell takes the event, its click
 * listener, the sign-in state and the attribution key; the scrap tap goes to the section's scrap
 * callback (ClickActionLambda kind 100, a branch of its own; the other kinds outside 0–28 are the editor's tool click).
 */

/** An event cell of this coupon section, in the named form HomeCouponSection uses. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeCouponSection.EventXXLargeHorizontalCell(
    eventName: EventContentModel,
    listener: (EventContentModel) -> Unit,
    loginRequired: Boolean,
    attributionKeys: AttributionKeys,
    // The cell has no slot for it: its view is logged through ImpressionTrackable
    // (impressionProperty with attributionKeys) where the list tracks impressions.
    attributeViewListener: () -> Unit,
): EventXXLargeHorizontalCell = app.ui.cell.EventXXLargeHorizontalCell(
    eventName,
    listener,
    loginRequired,
    attributionKeys,
    ClickActionLambda(100, this, eventName),
)

/** The event tap of the coupon section's cells. */
val EventClickCallbacks.onEvent: (EventContentModel) -> Unit get() = onEventClick

/** The view listener slot HomeCouponSection names (see [CouponViewListener]). */
val EventClickCallbacks.onAttributeListener: CouponViewListener get() = CouponViewListener

/**
 * A coupon event cell was shown. EventClickCallbacks carries no view slot (HomeViewModel hands the
 * section only its click and scrap callbacks); the cell's own impression tracking logs the view, so
 * nothing more is done here: no evidence beyond HomeCouponSection's attributeViewListener.
 */
object CouponViewListener {
    fun onEvent(attributionKeys: AttributionKeys, event: EventContentModel) = Unit
}
