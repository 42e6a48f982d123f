/*
 * Builds the home screen's dynamic sections from server-defined BrowserTemplate entries.
 * getHomeComponents takes the templates from loadBrowserTemplates and has BrowserTemplateUseCase
 * turn each one into a DynamicModel, emitting the results in template order. Most fetch methods
 * follow the same path: call a HomeRepository endpoint, decode the response with parseBody, keep
 * it only if isSuccess is true, and map the payload through DataModelMapper together with
 * applicationStateManager.metasMap. They return null when the response fails or, for most
 * sections, when the mapped data is empty, and that null leaves the section out. The three banner
 * sections share one cached HOME banner list from loadBanners, and each filters it by its own
 * code.
 */
package app.usecase

import android.content.Context

import com.google.gson.Gson

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.TroublesTagsPayloadMap
import jalvitro.mobile.domain.model.enums.BannerCodeType
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.domain.model.network.banner.Banners
import jalvitro.mobile.domain.model.network.browser.Browser
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.theme.Theme
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.BrowserTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.ui.home.HomeCustomTagSolution
import jalvitro.mobile.domain.repository.HomeRepository

import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.api.BannerRepository
import analysis.error.AuthError

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Apart from the lazy defaultTemplates, its only mutable state is cachedBanners. Every fetch
 * method is suspend and returns a nullable section, and null means the section is not shown. Each
 * built model copies the template's id and campaign.
 */
class HomeSectionLoader(
    private val context: Context,
    private val applicationStateManager: ApplicationStateManager,
    private val preferenceManager: UserSession,
    private val bannerRepository: BannerRepository,
    private val homeRepository: HomeRepository
) {

    /**
     * This is the fallback that loadBrowserTemplates uses when the template request fails or
     * returns no templates. Because it is an empty list, that fallback produces a flow with no
     * templates.
     */
    private val defaultTemplates: List<BrowserTemplate> by lazy { emptyList() }

    /**
     * fetchBottomBanner, fetchQuickMenuBanner and fetchShowCaseBanner all share this cache through
     * loadBanners, so one HOME banner response can serve all three sections. A null value means
     * nothing has been loaded yet or the last load returned no banners.
     */
    private val cachedBanners: AtomicReference<List<BannerTemplate>?> = AtomicReference(null)

    suspend fun fetchTroubleReviews(template: BrowserTemplate): DynamicModel.BestTroubleReview? {
        // An empty id list hides the section before any network request is made.
        if (template.parameter.id.isEmpty()) {
            return null
        }

        val troubleIds = template.parameter.id
        // The tags request must run first, because the trouble id it returns is the key for the
        // review request below.
        val tagPayload = fetchTroublesTagsPayload(troubleIds) ?: return null

        val troubleTag = tagPayload.trouble ?: return null
        val troubleSearchableId = troubleTag.id

        // The section is hidden if the response fails to decode or decodes with isSuccess set to
        // false.
        val reviewPayload = homeRepository.loadHomeEventCount(troubleSearchableId)
            .parseBody<Home.RecommendsTroublesReviewsRS>()
            ?.takeIf { it.isSuccess }
            ?: return null

        val reviewContents = DataModelMapper.convert(reviewPayload.payload)

        // A successful response that converts to no review contents also hides the section.
        if (reviewContents.isEmpty()) {
            return null
        }

        // troublesSearchableId is taken from the review payload, not from the tag id that was used
        // to request it.
        return DynamicModel.BestTroubleReview(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
            troublesSearchableId = reviewPayload.payload.troubleSearchableId,
            contents = reviewContents
        )
    }

    /* 병원 추천 메인 하단 클릭형 배너 */
    suspend fun fetchBottomBanner(template: BrowserTemplate): DynamicModel.BottomBanner? {
        // Filters the shared HOME banners down to the HOME_BOTTOM code. For example, a cache of
        // three banners with one HOME_BOTTOM banner gives a section with that one banner, and zero
        // matches hide the section.
        val bannerTemplates = loadBanners()?.filter {
            it.code == BannerCodeType.HOME_BOTTOM.value
        }?.takeIf { it.isNotEmpty() } ?: return null

        return DynamicModel.BottomBanner(
            id = template.id,
            campaign = template.campaign,
            banners = bannerTemplates
        )
    }

    /* 병원 추천 카테고리 */
    suspend fun fetchRecommendedHospital(template: BrowserTemplate): DynamicModel.HospitalByPlace? {
        // Success is checked twice: the body must decode as Home.RecommendsHospital, and its
        // isSuccess flag must be true.
        val recommendsHospital = homeRepository.loadHomeCategories()
            .parseBody<Home.RecommendsHospital>()
            ?.takeIf { it.isSuccess }
            ?: return null

        // A null or empty places list hides the section. Otherwise the whole payload, not just
        // places, goes into the model.
        if (recommendsHospital.payload.places.isNullOrEmpty()) {
            return null
        }

        return DynamicModel.HospitalByPlace(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
            recommendsHospital = recommendsHospital.payload
        )
    }

    /* 치료 추천 > 병원 쿠폰 */
    suspend fun fetchHospitalCouponEvents(template: BrowserTemplate): DynamicModel.HospitalCouponEvents? {
        val hospitalCouponPayload = homeRepository.loadHomeSections()
            .parseBody<Home.HospitalCouponEvents>()
            ?.takeIf { it.isSuccess }
            ?: return null

        // Coupon events are converted together with applicationStateManager.metasMap, the same way
        // as the other event sections.
        val hospitalCouponEvents = DataModelMapper.convertEventItem(
            hospitalCouponPayload.payload,
            applicationStateManager.metasMap
        )

        // A successful response whose conversion yields no events still hides the section.
        if (hospitalCouponEvents.isEmpty()) {
            return null
        }

        return DynamicModel.HospitalCouponEvents(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
            events = hospitalCouponEvents
        )
    }

    // 치료 추천 > 병원 포커스
    suspend fun fetchHospitalFocusEvents(template: BrowserTemplate): DynamicModel.HospitalFocus? {
        // Category ids come from the template, and without any ids the request is skipped.
        if (template.parameter.id.isEmpty()) {
            return null
        }

        val hospitalFocusPayload = homeRepository.loadHomeEventsByCategories(template.parameter.id)
            .parseBody<Home.HospitalFocusEvents>()
            ?.takeIf { it.isSuccess }
            ?: return null

        // The section needs both an event list and a hospital. Events are checked first, so an
        // empty event list returns null even when hospitals are present.
        val hospitalFocusEvents = DataModelMapper.convertEventItem(
            hospitalFocusPayload.payload,
            applicationStateManager.metasMap
        ).takeIf { it.isNotEmpty() } ?: return null

        // hospitalFocusPayload.payload.hospitals 가 [] 빈값으로 내려오는 조건으로 dynamic model 자체를 증발
        val hospitalFocus = hospitalFocusPayload.payload.hospitals.firstOrNull() ?: return null

        // Only the first hospital in the payload is shown, and any later ones are dropped.
        return DynamicModel.HospitalFocus(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
            hospital = hospitalFocus,
            events = hospitalFocusEvents
        )
    }

    /* 치료 추천 > 최신 특가 이벤트 */
    suspend fun fetchLatestSalesEvents(template: BrowserTemplate): DynamicModel.LatestSalesEvents? {
        // There is no early return here. A failed response leaves latestSalesEvent null, and the
        // let below then falls through to return null.
        val latestSalesEvent = homeRepository
            .loadHomeCampaigns()
            .parseBody<Home.LatestSalesEvent>()
            ?.takeIf { it.isSuccess }

        val latestSalesEvents = latestSalesEvent?.payload?.let { payload ->
            DataModelMapper.convertEventItem(
                payload,
                applicationStateManager.metasMap
            ).takeIf { it.isNotEmpty() }
        } ?: return null

        return DynamicModel.LatestSalesEvents(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
            events = latestSalesEvents
        )
    }

    suspend fun fetchLowPriceSalesEvents(template: BrowserTemplate): DynamicModel.LowPriceSalesEvents? {
        // Works like fetchLatestSalesEvents, written as a single expression: the result is null on
        // a failed response, a null payload or an empty converted list.
        val rs = homeRepository.loadHomeBanners().parseBody<Home.LowPriceSalesEvents>()?.takeIf { it.isSuccess }

        return rs?.payload?.let { payload ->
            val events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            if (events.isNotEmpty()) {
                DynamicModel.LowPriceSalesEvents(
                    id = template.id,
                    campaign = template.campaign,
                    title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                    events = events
                )
            } else null
        }
    }

    /* 치료 추천 > 퀵메뉴 */
    suspend fun fetchQuickMenuBanner(template: BrowserTemplate): DynamicModel.QuickMenuBanner? {
        // Same cached banner list as the other banner sections, filtered to the HOME_QUICKMENU
        // code. Zero matches hide the section.
        val bannerTemplates = loadBanners()?.filter {
            it.code == BannerCodeType.HOME_QUICKMENU.value
        }?.takeIf { it.isNotEmpty() } ?: return null

        return DynamicModel.QuickMenuBanner(
            id = template.id,
            campaign = template.campaign,
            banners = bannerTemplates
        )
    }

    /**
     * 치료 추천 > cpm
     * 저장된 위치 정보로 조회
     */
    suspend fun fetchRecommendCpm(template: BrowserTemplate): DynamicModel.RecommendCpm? {
        // The saved location is split into x and y, and both are passed as they are to the
        // nearby-events endpoint.
        val (x, y) = preferenceManager.getSavedLocation()
        val rs = homeRepository.loadHomeEventsNearby(x, y).parseBody<Home.RecommendsEvent>()?.takeIf { it.isSuccess }

        // Emptiness is checked on the raw salesEvents before conversion. The converted list is not
        // checked again, so the section is kept whenever the raw list has items.
        return rs?.payload?.takeIf { it.salesEvents.isNotEmpty() }?.let { payload ->
            DynamicModel.RecommendCpm(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            )
        }
    }

    /**
     * 치료 추천 > 단독 이벤트
     */
    suspend fun fetchRecommendExclusive(template: BrowserTemplate): DynamicModel.RecommendExclusive? {
        val rs = homeRepository
            .loadHomeSearchHints()
            .parseBody<Home.RecommendsEvent>()
            ?.takeIf { it.isSuccess }
        // Same rule as fetchRecommendCpm: the section is kept only when the raw salesEvents list
        // is not empty, and the conversion result is used without another check.
        return rs?.payload?.takeIf { it.salesEvents.isNotEmpty() }?.let { payload ->
            DynamicModel.RecommendExclusive(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            )
        }
    }

    /**
     * 많이 구매한 상품
     */
    suspend fun fetchRecommendMuchOrderEvents(template: BrowserTemplate): DynamicModel.RecommendMuchOrderEvents? {
        // expandable is a nullable flag. Comparing it with true sends false to loadHomeOptions
        // both when it is false and when it is null.
        val rs = homeRepository.loadHomeOptions((template.expandable == true)).parseBody<Home.RecommendMuchOrderEvent>()
                ?.takeIf { it.isSuccess }

        // This section is the only one here that passes template.image into its TitleComponent.
        return rs?.payload?.takeIf { it.salesEvents.isNotEmpty() }?.let { payload ->
            DynamicModel.RecommendMuchOrderEvents(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle, template.image),
                events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            )
        }
    }

    /**
     * 치료 추천 > 인기 이벤트
     */
    suspend fun fetchRecommendPopularity(template: BrowserTemplate): DynamicModel.RecommendPopularity? {
        // Same success-and-non-empty rule as the other RecommendsEvent sections.
        val rs = homeRepository.loadHomeBrands().parseBody<Home.RecommendsEvent>()?.takeIf { it.isSuccess }

        return rs?.payload?.takeIf { it.salesEvents.isNotEmpty() }?.let { payload ->
            DynamicModel.RecommendPopularity(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            )
        }
    }

    /**
     * 최근 이벤트 기반 추천 (로그인 상태에서만)
     */
    suspend fun fetchRecommendRecentEvents(template: BrowserTemplate): DynamicModel.RecommendRecentEvent? {
        // For a logged-out user the section is hidden and no request is made.
        if (!preferenceManager.isLoggedIn()) {
            return null
        }

        val rs = homeRepository.loadHomeRecommends().parseBody<Home.RecommendsEvent>()?.takeIf { it.isSuccess }

        return rs?.payload?.takeIf { it.salesEvents.isNotEmpty() }?.let { payload ->
            DynamicModel.RecommendRecentEvent(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            )
        }
    }

    /**
     * 상담 받은 치료의 이벤트
     */
    suspend fun fetchConsultationSalesEvents(template: BrowserTemplate): DynamicModel.ConsultationSalesEvents? {
        val treatmentIds = template.parameter.id
        // The template's id list is sent even when it is empty.
        val rs = homeRepository.getConsultationSalesEvents(treatmentIds).parseBody<Home.RecommendsEvent>()?.takeIf { it.isSuccess }
        // There is no salesEvents check here. A successful response with an empty event list still
        // produces a section with no events.
        return rs?.payload?.let { payload ->
            DynamicModel.ConsultationSalesEvents(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)
            )
        }
    }

    /**
     * 상담 받은 치료 태그와 추천 이벤트 상품
     */
    suspend fun fetchConsultationTreatments(template: BrowserTemplate): DynamicModel.ConsultationTreatments? {
        // An empty parameter.id hides the section. The whole id
        // list is still used below for tags.
        val treatmentId = template.parameter.id.firstOrNull() ?: return null
        // Only the first id selects the events request, while every id is still used to build the
        // tags.
        val rs = homeRepository.getConsultationTreatments(treatmentId).parseBody<Home.RecommendsEvent>()
                ?.takeIf { it.isSuccess }

        // If metasMap or its allTreatmentMap is null, the section is hidden even when events
        // loaded successfully.
        return rs?.payload?.let { payload ->
            applicationStateManager.metasMap?.allTreatmentMap?.let { allTreatmentMap ->
                val tags = template.parameter.id.mapNotNull { allTreatmentMap[it.toLong()] }
                // The template's title and subtitle become the tag header with id 0L. The model's
                // own TitleComponent carries only the title.
                val tagTemplate = TextTemplate(0L, template.title.orEmpty(), template.subtitle.orEmpty())
                val events = DataModelMapper.convertEventItem(payload, applicationStateManager.metasMap)

                val solution = HomeCustomTagSolution(tagTemplate, tags, events)

                DynamicModel.ConsultationTreatments(
                    id = template.id,
                    campaign = template.campaign,
                    title = DynamicModel.TitleComponent(template.title.orEmpty()),
                    customTag = solution
                )
            }
        }
    }

    /* 처방후 추천 치료 */
    suspend fun fetchRecommendTheme(template: BrowserTemplate): DynamicModel.RecommendTheme? {
        val treatmentIds = try {
            template.parameter.id
        } catch (e: Exception) {
            null
        }

        // The ids are sent to loadHomeTreatmentsByIds and the response is decoded as Theme.RS. An
        // empty themes list hides the section, and the whole payload is stored as theme.
        val rs = homeRepository.loadHomeTreatmentsByIds(treatmentIds).parseBody<Theme.RS>()?.takeIf { it.isSuccess }

        return rs?.payload?.takeIf { it.themes.isNotEmpty() }?.let { payload ->
            DynamicModel.RecommendTheme(
                id = template.id,
                campaign = template.campaign,
                theme = payload
            )
        }
    }

    suspend fun fetchShowCaseBanner(template: BrowserTemplate): DynamicModel.ShowCaseBanner? {
        // Same cached banner list, filtered to the HOME_SHOWCASE code. Zero matches hide the
        // section.
        val bannerTemplates = loadBanners()?.filter {
            it.code == BannerCodeType.HOME_SHOWCASE.value
        }?.takeIf { it.isNotEmpty() } ?: return null

        return DynamicModel.ShowCaseBanner(
            id = template.id,
            campaign = template.campaign,
            banners = bannerTemplates
        )
    }

    /* 치료 추천 > 치료 상담 */
    suspend fun fetchTreatmentCounselling(template: BrowserTemplate): DynamicModel.TreatmentCounselling? {
        val rs = homeRepository.loadHomeNotices().parseBody<Home.TreatmentCounselling>()?.takeIf { it.isSuccess }
        // An empty qas list hides the section. Otherwise the whole payload is stored as
        // questionAnswers.
        return rs?.payload?.takeIf { it.qas.isNotEmpty() }?.let { payload ->
            DynamicModel.TreatmentCounselling(
                id = template.id,
                campaign = template.campaign,
                questionAnswers = payload
            )
        }
    }

    /* 치료 추천 상담 치료의 tv */
    suspend fun fetchTreatmentFocusTv(template: BrowserTemplate): DynamicModel.TreatmentFocusTv? {
        val treatmentIds = try {
            template.parameter.id
        } catch (e: Exception) {
            null
        }
        // The response is decoded as Home.TreatmentFocusTv. The model keeps the whole response
        // object, not just its payload, as long as treatmentFocuses is not empty.
        val rs = homeRepository.loadHomeEventsByTags(treatmentIds).parseBody<Home.TreatmentFocusTv>()?.takeIf { it.isSuccess }

        return rs?.takeIf { it.payload.treatmentFocuses.isNotEmpty() }?.let { treatmentFocusTv ->
            DynamicModel.TreatmentFocusTv(
                id = template.id,
                campaign = template.campaign,
                title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
                payload = treatmentFocusTv,
            )
        }
    }

    suspend fun fetchTroubleGridEvent(template: BrowserTemplate): DynamicModel.TroubleGridEvent? {
        // Empty ids hide the section before the tags request is made.
        if (template.parameter.id.isEmpty()) {
            return null
        }
        // Uses the same tags request as fetchTroubleReviews, but here the tags payload itself is
        // turned into grid events with convertTroubleEventItem.
        val treatmentTag = fetchTroublesTagsPayload(template.parameter.id)

        val events = treatmentTag?.let {
            DataModelMapper.convertTroubleEventItem(it, applicationStateManager.metasMap).takeIf { items ->
                items.isNotEmpty()
            }
        } ?: return null

        return DynamicModel.TroubleGridEvent(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty()),
            customTag = HomeCustomTagSolution(treatmentTag?.trouble ?: return null, treatmentTag.solutionTags, events)
        )
    }

    /* 치료 추천 > tv 캐러셀 */
    suspend fun fetchYeoshinTvCarouselEvents(template: BrowserTemplate): DynamicModel.YeoshinTvCarouselEvents? {
        if (template.parameter.id.isEmpty()) {
            return null
        }

        // The template ids select the TV events, and a null or empty tvs list hides the section.
        val rs = homeRepository.loadHomeEventsByIds(template.parameter.id).parseBody<Home.YeoshinTvEvents>()?.takeIf { it.isSuccess }

        val tvs = rs?.payload?.tvs?.takeIf { it.isNotEmpty() } ?: return null
        return DynamicModel.YeoshinTvCarouselEvents(
            id = template.id,
            campaign = template.campaign,
            title = DynamicModel.TitleComponent(template.title.orEmpty(), template.subtitle),
            tvs = tvs
        )
    }

    // 홈 배너 목록. 캐시가 비어 있을 때만 API 조회
    suspend fun loadBanners(): List<BannerTemplate>? {
        // A cached list is reused only when it is not empty. A null or empty cache triggers a new
        // banner request.
        cachedBanners.get()?.takeIf { it.isNotEmpty() }?.let {
            return cachedBanners.get()
        }

        val rs = bannerRepository.banners(BannerLocationType.HOME).parseBody<Banners.BannerRS>()?.takeIf { it.isSuccess }
        val banners = rs?.payload?.banners
        // The result is stored even when it is null, so a failed or empty load is retried on the
        // next call instead of being kept.
        cachedBanners.set(banners)

        return cachedBanners.get()
    }

    suspend fun fetchTroublesTagsPayload(tagId: List<Long>): TroublesTagsPayloadMap? {
        // Returns the raw tags payload, or null when the request fails. Each caller decides what
        // counts as an empty result.
        val rs = homeRepository.loadHomeSalesByIds(tagId).parseBody<Home.RecommendsTroublesRS>()?.takeIf { it.isSuccess }
        return rs?.payload
    }

    // 템플릿 조회 실패 시 기본 템플릿 사용, 그것도 없으면 예외
    suspend fun loadBrowserTemplates(): Flow<BrowserTemplate> {
        // Templates are kept only when the call succeeds and the list is not empty. For example, a
        // successful response with zero templates takes the fallback path below.
        val rs = homeRepository.loadHomePopups().parseBody<Browser.RS>()
            ?.takeIf { it.isSuccess && it.payload.templates.isNotEmpty() }

        // The fallback reads defaultTemplates on Dispatchers.IO. Since that list is empty, a
        // failed request leaves nothing to emit.
        val templates: List<BrowserTemplate> = rs?.payload?.templates
            ?: withContext<List<BrowserTemplate>?>(Dispatchers.IO) { defaultTemplates }
            ?: throw AuthError()

        // The request runs when this function is called, and the returned flow only replays the
        // list that was fetched.
        return templates.asFlow()
    }

    /**
     * The home sections in template order: each template of [loadBrowserTemplates] is loaded by
     * [BrowserTemplateUseCase], and templates whose section is hidden (null) emit nothing.
     */
    fun getHomeComponents(): Flow<DynamicModel> = kotlinx.coroutines.flow.flow {
        // Templates are handled one after another inside a single collector. Sections are
        // therefore emitted in template order, and each load waits for the one before it.
        loadBrowserTemplates().collect { template ->
            BrowserTemplateUseCase(template, this@HomeSectionLoader).load()?.let { emit(it) }
        }
    }

    // 200 이면 body, 아니면 errorBody 를 json 으로 파싱. 파싱 실패 시 null
    private inline fun <reified T> Any?.parseBody(): T? {
        // The receiver must be a Retrofit Response. This cast sits outside the try, so a receiver
        // of another type is not turned into null.
        val response = this as Response<*>
        val parsed: Any? = try {
            // Only status 200 reads body(). Any other code, including other 2xx codes, has its
            // errorBody parsed as JSON into T. For example, a 400 with a JSON error body becomes a
            // T, and callers then check its isSuccess flag.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        return parsed as T?
    }

    /** One template's home section, as [getHomeComponents] loads it (null when hidden); OperatorCollector kind 11. */
    suspend fun loadDynamicModel(template: BrowserTemplate): DynamicModel? = BrowserTemplateUseCase(template, this).load()

    /**
     * Simply calls fetchYeoshinTvCarouselEvents on the given loader, with no extra logic.
     */
    companion object {
        /** Static form used by TemplateStepSixContinuation; no evidence beyond that continuation. */
        @JvmStatic
        suspend fun fetchTvCarouselEvents(loader: HomeSectionLoader, template: BrowserTemplate) =
            loader.fetchYeoshinTvCarouselEvents(template)
    }
}
