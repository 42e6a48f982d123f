package app.home.cards

import app.callbacks.TreatmentFocusCallbacks
import app.delegate.EventClickCallbacks
import app.holder.CardCallbacks
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/*
 * The names ClickActionLambda (kinds 5, 8, 9, 10) reads on the home sections it is built for:
 * each section's `callbacks` and the slot it invokes with the tapped event or TV.
 */

/** The home coupon section (ClickActionLambda kind 5): [HomeCouponSection] itself. */
typealias HomeCouponSectionHolder = HomeCouponSection

/** The coupon section's event callbacks. */
val HomeCouponSection.callbacks: EventClickCallbacks get() = callback

/** The recent-events section's callbacks (kind 8): its event tap slot under ClickActionLambda's name. */
val RecommendRecentEventsBuilder.callbacks: RecentEventsSectionCallbacks
    get() = RecentEventsSectionCallbacks(callback)

class RecentEventsSectionCallbacks(
    private val callbacks: CardCallbacks<(EventContentModel) -> Unit, (EventContentModel) -> Unit, (Any?) -> Unit>
) {
    /** An event tap: the first slot, CardCallbacks(onEventClick, onEventScrapClick, onTitleMoreClick). */
    val onEventClick: (EventContentModel) -> Unit get() = callbacks.first
}

/** The treatment-focus section's callbacks (kinds 9 and 10) under ClickActionLambda's names. */
val TreatmentFocusPresenter.callbacks: TreatmentFocusSectionCallbacks
    get() = TreatmentFocusSectionCallbacks(callback)

class TreatmentFocusSectionCallbacks(private val callbacks: TreatmentFocusCallbacks) {
    /** A focus TV tap (kind 9): the section's onTvFocusItemClick. */
    val onTvClick: (Any?) -> Unit get() = callbacks.onTvFocusItemClick

    /** A treatment event's scrap tap (kind 10): the section's onTreatmentScrap. */
    val onEventScrapClick: (EventContentModel) -> Unit get() = callbacks.onTreatmentScrap
}
