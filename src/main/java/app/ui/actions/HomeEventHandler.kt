/*
 * Dispatches home-screen callbacks to HomeViewModel, with one HomeEventHandler built per callback
 * slot. caseIndex picks the branch that casts the incoming event to the type that slot delivers.
 * The branch then toggles a scrap, logs attribution, opens a web view or navigates. Navigation
 * goes through AppNavigator, an EventBus MoveAction carrying a destination number and a Bundle, or
 * a HomeSingleEvent set on owner.homeEvent. Some branches wire further handlers bound to the same
 * owner, so the dispatcher also builds its own children. Each branch casts with a plain as, so an
 * event of another type throws ClassCastException.
 */
package app.ui.actions

import app.ui.logAttributionEvent
import app.core.BundleFactory
import app.logging.Logger2
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.dialog.MoveAction
import app.home.cards.CallbackRef
import app.home.cards.ClickCallbacks
import app.home.cards.HomeFocusTvCell
import app.logging.Logger2 as Logger
import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.attribution.CommonTvProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.domain.model.template.TreatmentFocusTvTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import ui.targets.RecyclerViewStateModel

class HomeEventHandler(
    val owner: HomeViewModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        // Indexes 0 through 28 have their own branch. Any other value, negatives included, toggles
        // a scrap under HOME_RecentViewEventScrap.
        when (caseIndex) {
            0 -> {
                val r = event as ClickCallbacks
                // Case 0 installs two handlers bound to the same owner. Scrap clicks go to
                // HomeActionHandler case 6, and taps go to this class's case 23, which expects a
                // TvTemplate and opens its TV detail page.
                r.setScrapClick(HomeActionHandler(owner, 6))
                r.setOnTap(HomeEventHandler(owner, 23))
            }
            1 -> {
                val r = event as ImpressionTrackable
                Logger.tag("KiKiLog")
                r.toString()
                Logger2.d()
                val k = r.attributionKeys
                val p = r.impressionProperty
                // The impression is logged only when both the attribution key and the impression
                // property are present. Otherwise the event is dropped without any logging.
                if (k != null && p != null) {
                    owner.logAttributionEvent(attributionKey = k, commonEventProperty = p)
                }
            }
            2 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_RecommendEventScrap)
            }
            3 -> {
                val r = event as EventContentModel
                // Unlike the other scrap branches, which each pass the key naming the section
                // their card sits in, this one passes null as the attribution key.
                owner.toggleScrap(r, null)
            }
            4 -> {
                val r = event as TreatmentFocusTvTemplate
                owner.trackAttributionSession(AttributionKeys.HOME_TreatmentFocusShowMoreClick)
                // The search is run with the treatment's value text, not an id.
                AppNavigator.openKeywordSearch(r.treatment.value)
            }
            5 -> {
                val r = event as HomeFocusTvCell
                owner.trackAttributionSession(AttributionKeys.HOME_TreatmentFocusVideoClick)
                // The detail URL is built from the id of the TvTemplate nested inside the cell,
                // not from the cell itself.
                owner.showWebview(owner.webviewUrlConfiguration.webFrontUrl.tvDetail(r.tvTemplate.id))
            }
            6 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_TreatmentFocusEventScrap)
            }
            7 -> {
                val r = event as BannerTemplate
                owner.onBannerClick(r)
            }
            8 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_LowPriceEventScrap)
            }
            9 -> {
                val r = event as ThemeTemplate
                owner.trackAttributionSession(AttributionKeys.HOME_RecommendThemeClick)
                val id = r.id
                // The theme id travels under the "extra_id" key, so the destination of this
                // MoveAction must read that same key.
                val bundle = BundleFactory.create("extra_id" to id)
                EventBus.post(MoveAction(2131361906, bundle))
            }
            10 -> {
                // The event may be null. A null id is still placed in the bundle under
                // EXTRA_TROUBLE_ID.
                val r = event as Long?
                owner.trackAttributionSession(AttributionKeys.HOME_BestReviewShowMoreClick)
                // emitLoginRequired runs before the navigation event is set. After that, the event
                // is published and immediately cleared.
                owner.emitLoginRequired()
                val bundle = BundleFactory.create("EXTRA_TROUBLE_ID" to r)
                val homeEvent = owner.homeEvent
                // Emit once, then clear so the event is not replayed
                homeEvent.setValue(HomeSingleEvent(value = 2131363177, bundle = bundle))
                homeEvent.setValue(null)
            }
            11 -> {
                val r = event as Long
                owner.logAttributionEvent(attributionKey = AttributionKeys.HOME_BestReviewClick, trackingTagTyped = false)
                val type = Constants.ReviewDetailViewType.DEFAULT
                // The review id is bundled with the DEFAULT detail view type. For example, an
                // event of 42L posts extra_id=42 with extra_detail_view_type=DEFAULT.
                val bundle = BundleFactory.create("extra_id" to r, "extra_detail_view_type" to type)
                EventBus.post(MoveAction(2131361954, bundle))
            }
            12 -> {
                val r = event as TextTemplate?
                if (r != null) {
                    val tpl = r
                    owner.trackAttributionSession(AttributionKeys.HOME_PreferenceAllEventShowMoreClick)
                    AppNavigator.openKeywordSearch(tpl.value)
                }
            }
            13 -> {
                val r = event as TextTemplate?
                if (r != null) {
                    val tpl = r
                    owner.trackAttributionSession(AttributionKeys.HOME_PreferenceSolutionTagShowMoreClick)
                    // This follows the same order as case 10: login request, then a single
                    // HomeSingleEvent that is set and cleared right away.
                    owner.emitLoginRequired()
                    val bundle = BundleFactory.create("solutionTagId" to tpl.id)
                    val homeEvent = owner.homeEvent
                    homeEvent.setValue(HomeSingleEvent(value = 2131363129, bundle = bundle))
                    homeEvent.setValue(null)
                }
            }
            14 -> {
                val r = event as TextTemplate
                // The one tag value is wrapped in a single-element list because
                // CommonEventProperty takes solutionTags as a list.
                val list = listOf(r.value)
                owner.logAttributionEvent(attributionKey = AttributionKeys.HOME_PreferenceSolutionTagClick, commonEventProperty = CommonEventProperty(solutionTags = list), trackingTagTyped = false)
            }
            15 -> {
                event as RecyclerViewStateModel
                // Cases 15, 19 and 24 run the same refresh, each with its own
                // RecyclerViewStateModel event.
                owner.onRefreshHomeDataClicked(event)
            }
            16 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_PreferenceTagEventScrap)
            }
            17 -> {
                val r = event as HospitalContent
                owner.logAttributionEvent(attributionKey = AttributionKeys.HOME_PreferenceLocationHospitalClick, commonEventProperty = r.commonEventProperty, exceptBrazeEventProperty = r.exceptBrazeEventProperty)
                val hospital = r.hospital
                // When the content carries no hospital, -1 is passed as the id, so the web view is
                // still opened.
                owner.showWebview(owner.webviewUrlConfiguration.webFrontUrl.hospitalDetail(if (hospital != null) hospital.id else -1L))
            }
            18 -> {
                val r = event as AttributionKeys
                // The event itself is the attribution key, so the sending section decides which
                // key gets logged.
                owner.logAttributionEvent(attributionKey = r, trackingTagTyped = false)
            }
            19 -> {
                event as RecyclerViewStateModel
                owner.onRefreshHomeDataClicked(event)
            }
            20 -> {
                val r = event as HospitalTemplate
                owner.showWebview(owner.webviewUrlConfiguration.webFrontUrl.hospitalDetail(r.id))
            }
            21 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_HospitalFocusEventScrap)
            }
            22 -> {
                val r = event as CallbackRef
                // The callback holder gets a case-7 handler, so banner templates it reports reach
                // owner.onBannerClick.
                r.setCallback(HomeEventHandler(owner, 7))
            }
            23 -> {
                val r = event as TvTemplate
                // The page is opened before the click is logged. The TV subject is the only
                // property recorded.
                AppNavigator.openWebPage(owner.webviewUrlConfiguration.webFrontUrl.tvDetail(r.id))
                owner.logAttributionEvent(attributionKey = AttributionKeys.HOME_TvVideoClick, commonEventProperty = CommonTvProperty(r.subject), trackingTagTyped = false)
            }
            24 -> {
                event as RecyclerViewStateModel
                owner.onRefreshHomeDataClicked(event)
            }
            25 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_YeoshinOnlyEventScrap)
            }
            26 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_SurgeryEventScrapAtFixedEvent)
            }
            27 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_BrandNewEventScrap)
            }
            28 -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_Top100EventScrap)
            }
            else -> {
                val r = event as EventContentModel
                owner.toggleScrap(r, AttributionKeys.HOME_RecentViewEventScrap)
            }
        }
    }

    /** Events a home section sends to its callback (HomeHospitalSection's before-login location tap). */
    sealed class Event {
        /** The user asks to choose the location of the hospitals-by-place section. */
        object OnSelectLocation : Event()
    }
}
