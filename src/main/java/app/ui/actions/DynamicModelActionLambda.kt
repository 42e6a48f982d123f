package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.home.cards.TreatmentCounsellingBuilder
import app.home.cards.HomeBannerTvCard as HomeBannerTvCardModel
import app.home.cards.HospitalCouponEventBuilder
import app.home.cards.RecentEventCallbackBuilder as RecommendRecentCallbacks
import app.home.cards.MutableCarouselArea
import app.home.cards.RouteCallbacks
import app.home.cards.ScreenCallbacks
import app.home.cards.ScreenCallbacksSet
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.SurgeryProperty
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlinx.coroutines.launch
import app.ui.actions.HomeActionHandler as HomeViewModelAction
import app.ui.actions.HomeTwoArgActionHandler as HomeViewModelHandler
import app.ui.actions.HomeEventHandler as HomeViewModelCallback
import app.ui.actions.HomeSurgeryHandler as HomeViewModelListener

// One callback class for several home sections; `kind` picks the behaviour.
class DynamicModelActionLambda(val viewModel: HomeViewModel, val model: DynamicModel, val kind: Int) : (Any?) -> Unit {

    /**
     * Fixes kind at 3 and takes model before viewModel, the reverse of the primary constructor.
     * Invoking the result wires a low-price carousel, and it fails unless model is
     * DynamicModel.LowPriceSalesEvents.
     */
    constructor(model: DynamicModel, viewModel: HomeViewModel) : this(viewModel, model, 3)

    /**
     * Casts value to the type the current kind expects, so a mismatched argument throws
     * ClassCastException instead of being ignored. Nothing is returned; every effect lands on the
     * holder passed in or on viewModel.
     */
    override fun invoke(value: Any?) {
        // There are two groups of kinds. Setup kinds fill a callback holder and often hand it a
        // new instance with a click kind (1 gives 14, 3 gives 12, 4 gives 16, 5 gives 13, 6 gives
        // 9, 7 gives 17, 8 gives 10, 18 gives 15, 23 gives 24, 25 gives 20). Click kinds log an
        // EventContentModel against model.campaign. Any kind not listed, negatives included, falls
        // to the else branch.
        when (kind) {
            0 -> (value as RouteCallbacks).apply {
                routeA = HomeViewModelHandler(viewModel, 2)
                routeB = HomeViewModelAction(viewModel, 5)
                onRoute = HomeViewModelCallback(viewModel, 17)
                onNavigate = HomeViewModelCallback(viewModel, 18)
                onBack = HomeViewModelCallback(viewModel, 19)
                // This is the only callback in this group built from model as well as viewModel.
                onError = CampaignLoadContinuation(viewModel, model)
            }
            1 -> (value as ScreenCallbacks).apply {
                actions = HomeViewModelCallback(viewModel, 20)
                // Kind 14 casts whatever it receives to EventContentModel, so any caller of onBack
                // must pass one.
                onBack = DynamicModelActionLambda(viewModel, model, 14)
                onOpen = HomeViewModelCallback(viewModel, 21)
            }
            2 -> (value as HomeBannerTvCardModel).run {
                // Throws ClassCastException if model is not a TvBanner. A null imageBanner sends a
                // null property to the logger.
                val imageBanner = (model as DynamicModel.TvBanner).imageBanner
                viewModel.logHomeAttributionEvent(AttributionKeys.HOME_TvBannerClick, imageBanner?.convertAttributeProperty())
                // The attribution event above is logged even when textTemplate is null. In that
                // case the elvis return leaves invoke without calling onBannerClick.
                viewModel.onBannerClick(textTemplate ?: return)
            }
            3 -> (value as MutableCarouselArea).apply {
                // Each carousel setup casts model to one specific subtype. In kind 3 the list is
                // assigned first, so a wrong model throws before any field changes. Kinds 4, 6, 7,
                // 8 and 18 assign the pool before the cast, so a wrong model leaves the area with
                // the new pool but its old list and callbacks.
                list = (model as DynamicModel.LowPriceSalesEvents).events
                // Every carousel kind assigns the same viewModel.recycledViewPool object, so all
                // these carousels hold one shared pool.
                recycledViewPool = viewModel.recycledViewPool
                onEventClick = DynamicModelActionLambda(viewModel, model, 12)
                onEventScrapClick = HomeViewModelCallback(viewModel, 8)
            }
            4 -> (value as MutableCarouselArea).apply {
                recycledViewPool = viewModel.recycledViewPool
                list = (model as DynamicModel.ConsultationSalesEvents).events
                onEventClick = DynamicModelActionLambda(viewModel, model, 16)
                onEventScrapClick = HomeViewModelCallback(viewModel, 26)
            }
            5 -> (value as ScreenCallbacksSet).apply {
                // Kind 5 wires six callbacks. Only onShow is a DynamicModelActionLambda (kind 13);
                // the rest are HomeViewModelCallback instances with selectors 12 to 16.
                onLoad = HomeViewModelCallback(viewModel, 12)
                onRefresh = HomeViewModelCallback(viewModel, 13)
                onClick = HomeViewModelCallback(viewModel, 14)
                onShow = DynamicModelActionLambda(viewModel, model, 13)
                onHide = HomeViewModelCallback(viewModel, 15)
                onEvent = HomeViewModelCallback(viewModel, 16)
            }
            6 -> (value as MutableCarouselArea).apply {
                recycledViewPool = viewModel.recycledViewPool
                list = (model as DynamicModel.RecommendCpm).events
                onEventClick = DynamicModelActionLambda(viewModel, model, 9)
                onEventScrapClick = HomeViewModelCallback(viewModel, 2)
            }
            7 -> (value as MutableCarouselArea).apply {
                recycledViewPool = viewModel.recycledViewPool
                list = (model as DynamicModel.LatestSalesEvents).events
                onEventClick = DynamicModelActionLambda(viewModel, model, 17)
                onEventScrapClick = HomeViewModelCallback(viewModel, 27)
            }
            8 -> (value as MutableCarouselArea).apply {
                recycledViewPool = viewModel.recycledViewPool
                list = (model as DynamicModel.RecommendPopularity).events
                onEventClick = DynamicModelActionLambda(viewModel, model, 10)
                onEventScrapClick = HomeViewModelCallback(viewModel, 3)
            }
            // Kinds 9, 10, 15 and 20 differ only in the attribution key passed along with the
            // event and campaign.
            9 -> viewModel.logEventViewWithoutBraze(AttributionKeys.HOME_RecommendCpmEventClick, value as EventContentModel, model.campaign)
            10 -> viewModel.logEventViewWithoutBraze(AttributionKeys.HOME_RecommendPopularEventClick, value as EventContentModel, model.campaign)
            11 -> {
                val event = value as EventContentModel
                val campaign = model.campaign
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_TreatmentFocusEventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
                // Here attribution is logged before logEventClick, and kinds 13 and 19 follow the
                // same order. Kinds 12, 14, 17 and 24 log the click first.
                viewModel.logEventClick(event, campaign)
            }
            12 -> {
                val event = value as EventContentModel
                viewModel.logEventClick(event, model.campaign)
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_LowPriceEventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
            }
            13 -> {
                val event = value as EventContentModel
                val campaign = model.campaign
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_PreferenceTagEventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
                viewModel.logEventClick(event, campaign)
            }
            14 -> {
                val event = value as EventContentModel
                viewModel.logEventClick(event, model.campaign)
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_HospitalFocusEventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
            }
            15 -> viewModel.logEventViewWithoutBraze(AttributionKeys.HOME_YeoshinOnlyEventClick, value as EventContentModel, model.campaign)
            // Kinds 16 and 22 use logEventViewWithAttribution instead, with the fixed-event and
            // fixed-treatment keys respectively.
            16 -> viewModel.logEventViewWithAttribution(AttributionKeys.HOME_SurgeryEventClickAtFixedEvent, value as EventContentModel, model.campaign)
            17 -> {
                val event = value as EventContentModel
                viewModel.logEventClick(event, model.campaign)
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_BrandNewEventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
            }
            18 -> (value as MutableCarouselArea).apply {
                recycledViewPool = viewModel.recycledViewPool
                // Kind 18 requires a RecommendExclusive model and installs kind 15 for event
                // clicks.
                list = (model as DynamicModel.RecommendExclusive).events
                onEventClick = DynamicModelActionLambda(viewModel, model, 15)
                onEventScrapClick = HomeViewModelCallback(viewModel, 25)
            }
            19 -> {
                val event = value as EventContentModel
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_Top100EventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
                viewModel.logEventClick(event, model.campaign)
            }
            20 -> viewModel.logEventViewWithoutBraze(AttributionKeys.HOME_RecentViewEventClick, value as EventContentModel, model.campaign)
            21 -> {
                val tag = value as TextTemplate
                // The tab click is logged before any loading starts. It passes a SurgeryProperty
                // built from the tag's value, no second property, and false as the last argument.
                viewModel.logHomeAttributionEvent(AttributionKeys.HOME_SurgeryRecommendationTabClick, SurgeryProperty(tag.value), null, false)
                val id = tag.id
                val campaign = model.campaign
                // launch returns at once, so invoke finishes before the recommendation work does.
                // viewModelScope ties the coroutine to the view model and cancels it when the view
                // model is cleared. The id and campaign are read into locals first and handed to
                // the lambda.
                viewModel.viewModelScope.launch(block = SurgeryRecommendationSuspendLambda(viewModel, id, campaign, null))
            }
            22 -> viewModel.logEventViewWithAttribution(AttributionKeys.HOME_SurgeryEventClickAtFixedTreatment, value as EventContentModel, model.campaign)
            23 -> (value as HospitalCouponEventBuilder).apply {
                // Hospital coupon clicks route to kind 24, which logs the click and then the
                // exclusive-coupon attribution.
                _onEventClick = DynamicModelActionLambda(viewModel, model, 24)
                // This is the only branch that uses HomeViewModelListener for scrap clicks; the
                // other holders get HomeViewModelCallback.
                _onEventScrapClick = HomeViewModelListener(viewModel, 2)
            }
            24 -> {
                val event = value as EventContentModel
                viewModel.logEventClick(event, model.campaign)
                viewModel.logHomeAttributionEvent(
                    AttributionKeys.HOME_ExclusiveCouponEventClick,
                    event.attributionCommonEventProperty,
                    event.attributionExceptBrazeEventProperty
                )
            }
            25 -> (value as RecommendRecentCallbacks).apply {
                // Each title click builds a new HomeViewModelAction with selector 8 and invokes it
                // at once with no arguments.
                _onTitleMoreClick = { HomeViewModelAction(viewModel, 8)() }
                _onEventClick = DynamicModelActionLambda(viewModel, model, 20)
                _onEventScrapClick = HomeViewModelCallback(viewModel, 29)
            }
            else -> (value as TreatmentCounsellingBuilder).apply {
                // Same pattern as kind 25's title click, with selector 7.
                _onCounsellingCardClick = { HomeViewModelAction(viewModel, 7)() }
                // The String argument is ignored. The fetch uses the id passed in and the campaign
                // of the model captured by this instance.
                _getCounsellingEvents = { id: Long, _: String -> viewModel.fetchTreatmentCounsellingEvents(id, model.campaign) }
                _onEventsUpdated = HomeViewModelCallback(viewModel, 24)
            }
        }
    }
}
