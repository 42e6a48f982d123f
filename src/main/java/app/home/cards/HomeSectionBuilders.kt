package app.home.cards

import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * Callback slots of the home sections. HomeViewModel fills a builder in an apply block, then hands
 * the slots to the section's callback holder.
 */
class QuickMenuBannerBuilder {
    lateinit var _onBannerClick: (BannerTemplate) -> Unit
}

class TroubleGridEventBuilder {
    lateinit var _onTitleClickByAllTag: (Any?) -> Unit
    lateinit var _onTitleCardClickBySelectedTag: (Any?) -> Unit
    lateinit var _onTagItemClick: (Any?) -> Unit
    lateinit var _onTroubleEventClick: (EventContentModel) -> Unit
    lateinit var _onTroubleEventUpdated: (Any?) -> Unit
    lateinit var _onTroubleEventScrapClick: (EventContentModel) -> Unit
}

class HospitalCouponEventBuilder {
    lateinit var _onEventClick: (EventContentModel) -> Unit
    lateinit var _onEventScrapClick: (EventContentModel) -> Unit
}

class RecentEventCallbackBuilder {
    lateinit var _onEventClick: (EventContentModel) -> Unit
    lateinit var _onEventScrapClick: (EventContentModel) -> Unit
    lateinit var _onTitleMoreClick: (Any?) -> Unit
}

class TreatmentCounsellingBuilder {
    lateinit var _onCounsellingCardClick: (Any?) -> Unit
    /** Loads the counselling event cells of one treatment; the title is kept for the click log. */
    lateinit var _getCounsellingEvents: suspend (Long, String) -> List<EventMediumVerticalCellWithBorderCell>
    lateinit var _onEventsUpdated: (Any?) -> Unit
}

class HospitalByPlaceBuilder {
    lateinit var _onTitleClick: (Any?) -> Unit
    lateinit var _onLocationClick: (Any?) -> Unit
    lateinit var _onHospitalClick: (Any?) -> Unit
    lateinit var _onBeforeLoginEvent: (Any?) -> Unit
    lateinit var _onEventsUpdated: (Any?) -> Unit
    /** Loads the event cells of one hospital; the title is kept for the click log. */
    lateinit var _getHospitalEvents: suspend (Long, String) -> List<EventXLargeHorizontalCell>
}

class YeoshinTvCarouselBuilder {
    lateinit var _onTitleClick: (Any?) -> Unit
    lateinit var _onTvEventClick: (Any?) -> Unit
}

class HospitalFocusBuilder {
    lateinit var _onHospitalClick: (Any?) -> Unit
    lateinit var _onEventClick: (EventContentModel) -> Unit
    lateinit var _onEventScrapClick: (EventContentModel) -> Unit
}

class ConsultationTreatmentCallbacks {
    lateinit var onClickMore: (Any?) -> Unit
    lateinit var onTagItemClick: (Any?) -> Unit
    lateinit var onEventClick: (EventContentModel) -> Unit
    lateinit var onEventScrapClick: (EventContentModel) -> Unit
}

class RecommendMuchOrderCallbacks {
    lateinit var onClickHeader: (Any?) -> Unit
    lateinit var onClickMore: (Any?) -> Unit
    lateinit var onEventClick: (EventContentModel) -> Unit
    lateinit var onEventScrapClick: (EventContentModel) -> Unit
}

/** Title click and item click of a section with a title and one kind of item. */
class TitleItemCallbacks(
    val onTitleClick: (Any?) -> Unit,
    val onItemClick: (Any?) -> Unit
)
