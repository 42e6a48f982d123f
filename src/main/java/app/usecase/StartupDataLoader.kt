/*
 * Fills the shared ApplicationStateManager with startup reference data, awaiting one request at a
 * time in a fixed order. Place properties, TV categories and both review category lists are
 * requested only while their field is null. An unreadable or unsuccessful reply stores null again,
 * so the next call retries. Metas come last and alone decide the Result: complete stored maps skip
 * the request, and a missing payload fails with AuthError.
 */
package app.usecase

import analysis.error.AuthError
import app.remoteconfig.ApplicationStateManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.network.setup.Metas
import jalvitro.mobile.domain.model.network.tv.TvCategory
import jalvitro.mobile.domain.model.review.Category
import retrofit2.Response

/**
 * Apart from appState and setPointModelUseCase, each dependency only supplies its repository's api
 * for one request.
 */
class StartupDataLoader (   val interestingUseCase: MainRepositoryHolder,
                             val tvsCategoriesUseCase: RefundUseCase,
                             val reviewTreatmentCategoryUseCase: ServiceRepositoryHolder,
                             val reviewTroubleCategoryUseCase: ServiceRepositoryHolder,
                             val appState: ApplicationStateManager,
                             val metasUseCase: SimpleRepositoryUseCase,
                             val setPointModelUseCase: GetServiceSummaryUseCase) {


    /**
     * 1. 관심 위치
     * 2. TV 카테고리 전체.
     * 3. Review treatment category
     * 4. Review trouble category
     *
     * 5. Meta 정보.
     *
     */
    suspend fun loadStartupData(): Result<Unit> {
        // 1. 관심 위치 (Interesting)
        if (appState.placeProperties == null) {
            val rs = interestingUseCase
                .repository
                .api
                .getInterestingProperties()
            // Non-200 replies still pass through parseOrNull, which reads the error body as
            // Interesting.RS, and takeIf drops any reply whose isSuccess is false.
            appState.placeProperties = rs
                .parseOrNull<Interesting.RS>()
                ?.takeIf { it.isSuccess }
                ?.payload
                ?.placeProperties
        }

        // 2. TV 카테고리 (TvCategory)
        if (appState.tvCategories == null) {
            val rs = tvsCategoriesUseCase
                .repository
                .api
                .tvsCategories()
            appState.tvCategories = rs
                .parseOrNull<TvCategory.RS>()
                ?.takeIf { it.isSuccess }
                ?.payload
                ?.categories
        }

        // 3. ReviewTreatmentCategories
        if (appState.reviewTreatmentCategories == null) {
            val rs = reviewTreatmentCategoryUseCase
                .repository
                .api
                .reviewTreatmentCategory()
            // The treatment and trouble lists share the Category.RS shape but keep separate
            // holders, null guards and endpoints.
            appState.reviewTreatmentCategories = rs
                .parseOrNull<Category.RS>()
                ?.takeIf { it.isSuccess }
                ?.payload
                ?.categories
        }

        // 4. ReviewTroubleCategories
        if (appState.reviewTroubleCategories == null) {
            val rs = reviewTroubleCategoryUseCase
                .repository
                .api
                .reviewTroubleCategory()
            appState.reviewTroubleCategories = rs
                .parseOrNull<Category.RS>()
                ?.takeIf { it.isSuccess }
                ?.payload
                ?.categories
        }

        // 5. Meta 정보 (Meta)
        if (appState.metasMap?.isAllMapsExists() == true) {
            // This is reached only after steps 1 to 4, so they still refill missing fields; a null
            // metasMap compares unequal to true and falls through to the request.
            return Result.success(Unit)
        }

        val rs = metasUseCase
            .repository
            .api
            .metas()


        val payload = rs.parseOrNull<Metas.RS>()
            ?.takeIf { it.isSuccess }
            ?.payload

        if (payload == null) {
            // This is the only failure this method returns; misses in steps 1 to 4 are tolerated.
            return Result.failure(AuthError())
        }

        // metasMap and pointModel are stored before setPointModel runs, and both point models are
        // built from this same payload.
        with(payload) {
            appState.metasMap = toMetasMap()

            val point = toPointModel()
            appState.pointModel = point

            setPointModelUseCase.setPointModel(toPointModel())
        }

        return Result.success(Unit)
    }

    /** Java-callable form of [loadStartupData] (ValidateContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("loadStartupData")
    suspend fun loadStartupDataBoxed(): Any? = loadStartupData()
}

/**
 * Body of a 200 response, otherwise the error body parsed with Gson; null when reading fails.
 */
private inline fun <reified T : Any> Response<*>.parseOrNull(): T? {
    val result = try {
        if (code() == 200) {
            body()
        } else {
            errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    // T must match the response's body type for a 200 reply, since this cast sits outside the try.
    return result as T?
}
