package app.usecase

import jalvitro.mobile.domain.model.template.BrowserTemplate
import jalvitro.mobile.domain.model.template.BrowserTemplateType
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

/**
 * Dispatches one template to the owner loader matching its type and returns that loader's result
 * unchanged.
 */
class BrowserTemplateUseCase(private val template: BrowserTemplate, private val owner: HomeSectionLoader) {
    suspend fun load(): DynamicModel? {
        // Types without a branch here yield null instead of throwing, so a new BrowserTemplateType
        // loads nothing until a branch is added. Exceptions from owner loaders are not caught and
        // propagate to the caller.
        return when (template.type) {
            BrowserTemplateType.SHOWCASE_BANNER -> owner.fetchShowCaseBanner(template)
            BrowserTemplateType.QUICK_MENU_BANNER -> owner.fetchQuickMenuBanner(template)
            BrowserTemplateType.TROUBLE_GRID_EVENT -> owner.fetchTroubleGridEvent(template)
            BrowserTemplateType.TREATMENT_FOCUS_TV -> owner.fetchTreatmentFocusTv(template)
            BrowserTemplateType.RECOMMEND_POPULARITY -> owner.fetchRecommendPopularity(template)
            BrowserTemplateType.RECOMMEND_THEME -> owner.fetchRecommendTheme(template)
            BrowserTemplateType.TROUBLE_REVIEWS -> owner.fetchTroubleReviews(template)
            BrowserTemplateType.RECOMMENDED_HOSPITAL -> owner.fetchRecommendedHospital(template)
            BrowserTemplateType.RECOMMEND_RECENT_EVENTS -> owner.fetchRecommendRecentEvents(template)
            BrowserTemplateType.RECOMMEND_EXCLUSIVE -> owner.fetchRecommendExclusive(template)
            BrowserTemplateType.RECOMMEND_CPM -> owner.fetchRecommendCpm(template)
            BrowserTemplateType.TREATMENT_COUNSELLING -> owner.fetchTreatmentCounselling(template)
            BrowserTemplateType.HOSPITAL_COUPON_EVENTS -> owner.fetchHospitalCouponEvents(template)
            BrowserTemplateType.HOSPITAL_FOCUS_EVENTS -> owner.fetchHospitalFocusEvents(template)
            BrowserTemplateType.BOTTOM_BANNER -> owner.fetchBottomBanner(template)
            BrowserTemplateType.TV_CAROUSEL -> owner.fetchTvCarouselEvents(template)
            BrowserTemplateType.LOW_PRICE_SALES -> owner.fetchLowPriceSalesEvents(template)
            BrowserTemplateType.LATEST_SALES -> owner.fetchLatestSalesEvents(template)
            BrowserTemplateType.CONSULTATION_TREATMENTS -> owner.fetchConsultationTreatments(template)
            BrowserTemplateType.CONSULTATION_SALES_EVENTS -> owner.fetchConsultationSalesEvents(template)
            BrowserTemplateType.RECOMMEND_MUCH_ORDER_EVENTS -> owner.fetchRecommendMuchOrderEvents(template)
            else -> null
        }
    }
}
