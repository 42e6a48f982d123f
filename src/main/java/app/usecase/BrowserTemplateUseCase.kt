/*
 * Routes one home-screen template to the loader call that matches its type and returns whatever
 * DynamicModel that call yields. The template and the HomeSectionLoader are fixed at construction,
 * so every call of load reads the same type and hands the same template to the owner; nothing else
 * is stored or shared between calls. Types with no branch end in null without touching the owner,
 * so callers have to treat null as a section with nothing to show.
 */
package app.usecase

import jalvitro.mobile.domain.model.template.BrowserTemplate
import jalvitro.mobile.domain.model.template.BrowserTemplateType
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

class BrowserTemplateUseCase(private val template: BrowserTemplate, private val owner: HomeSectionLoader) {
    suspend fun load(): DynamicModel? {
        // Twenty-one types map one-to-one onto owner methods, each passed the template unchanged;
        // for example HOME_BANNER_BOTTOM goes to fetchBottomBanner, and load stays suspended for
        // as long as that method does. The else branch catches every type not listed here and
        // returns null.
        return when (template.type) {
            BrowserTemplateType.HOME_BANNER_SHOWCASE -> owner.fetchShowCaseBanner(template)
            BrowserTemplateType.HOME_BANNER_QUICK_MENU -> owner.fetchQuickMenuBanner(template)
            BrowserTemplateType.HOME_RECOMMEND_SOLUTION_TAG_SALES_EVENT -> owner.fetchTroubleGridEvent(template)
            BrowserTemplateType.HOME_RECOMMEND_TREATMENT_FOCUS -> owner.fetchTreatmentFocusTv(template)
            BrowserTemplateType.HOME_RECOMMEND_POPULAR_SALES_EVENT -> owner.fetchRecommendPopularity(template)
            BrowserTemplateType.HOME_RECOMMEND_THEME -> owner.fetchRecommendTheme(template)
            BrowserTemplateType.HOME_RECOMMEND_BEST_TREATMENT_REVIEW -> owner.fetchTroubleReviews(template)
            BrowserTemplateType.HOME_RECOMMEND_HOSPITAL_PLACE_SALES_EVENT -> owner.fetchRecommendedHospital(template)
            BrowserTemplateType.HOME_RECOMMEND_RECENT_VIEW_SALES_EVENT -> owner.fetchRecommendRecentEvents(template)
            BrowserTemplateType.HOME_RECOMMEND_EXCLUSIVE_SALES_EVENT -> owner.fetchRecommendExclusive(template)
            BrowserTemplateType.HOME_RECOMMEND_LOCATION_SALES_EVENT -> owner.fetchRecommendCpm(template)
            BrowserTemplateType.HOME_RECOMMEND_TREATMENT_COUNSELING -> owner.fetchTreatmentCounselling(template)
            BrowserTemplateType.HOME_RECOMMEND_HOSPITAL_COUPON_SALES_EVENT -> owner.fetchHospitalCouponEvents(template)
            BrowserTemplateType.HOME_RECOMMEND_HOSPITAL_FOCUS_SALES_EVENT -> owner.fetchHospitalFocusEvents(template)
            BrowserTemplateType.HOME_BANNER_BOTTOM -> owner.fetchBottomBanner(template)
            BrowserTemplateType.HOME_RECOMMEND_TV -> owner.fetchYeoshinTvCarouselEvents(template)
            BrowserTemplateType.HOME_RECOMMEND_LOW_PRICE_SALES_EVENT -> owner.fetchLowPriceSalesEvents(template)
            BrowserTemplateType.HOME_RECOMMEND_NEW_SALES_EVENT -> owner.fetchLatestSalesEvents(template)
            BrowserTemplateType.HOME_RECOMMEND_CONSULTATION_TREATMENT -> owner.fetchConsultationTreatments(template)
            BrowserTemplateType.HOME_RECOMMEND_CONSULTATION_SALES_EVENT -> owner.fetchConsultationSalesEvents(template)
            BrowserTemplateType.HOME_RECOMMEND_MUCH_ORDER_SALES_EVENT -> owner.fetchRecommendMuchOrderEvents(template)
            else -> null
        }
    }
}
