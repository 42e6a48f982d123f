/*
 * Runs six searches concurrently in a caller-supplied CoroutineScope and combines them into one
 * SearchResultPayload. Each search is started with async before the first await, so the network
 * calls overlap, and the await order does not change that. The same eventSearchRequest feeds both
 * the event-recommendation and the event searches. The result is always wrapped in Result.success;
 * an exception thrown inside any async block is rethrown by its await rather than becoming
 * Result.failure.
 */
package app.usecase

import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import jalvitro.mobile.domain.model.network.search.SearchResultPayload
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SearchAllCoroutine(
    private val useCase: IntegratedSearchUseCase,
    private val recommendKeywordsRequest: RecommendKeywords.RQ,
    private val eventSearchRequest: EventSearch.RQ,
    private val hospitalSearchRequest: HospitalSearch.RQ,
    private val tvRequest: Tv.RQ,
    private val reviewRequest: Review.RQ
) {
    /**
     * The deferred jobs belong to the given scope, so cancelling that scope cancels any search
     * still running.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<SearchResultPayload> {
        val recommendKeywordsDeferred = coroutineScope.async {
            this@SearchAllCoroutine.useCase.recommendKeywordsOrDefault(recommendKeywordsRequest)
        }
        val eventRecommendsDeferred = coroutineScope.async {
            SearchEventsResponseCoroutine(this@SearchAllCoroutine.useCase, eventSearchRequest)()
        }
        val hospitalsDeferred = coroutineScope.async {
            this@SearchAllCoroutine.useCase.searchHospitalsPayload(hospitalSearchRequest)
        }
        val tvsDeferred = coroutineScope.async {
            SearchTvsCoroutine(this@SearchAllCoroutine.useCase, tvRequest)()
        }
        val reviewsDeferred = coroutineScope.async {
            this@SearchAllCoroutine.useCase.searchReviewsPayload(reviewRequest)
        }
        val eventsDeferred = coroutineScope.async {
            SearchEventsCoroutine(this@SearchAllCoroutine.useCase, eventSearchRequest)()
        }

        val eventRecommends = eventRecommendsDeferred.await()
        val reviews = reviewsDeferred.await()
        val tvs = tvsDeferred.await()
        val hospitals = hospitalsDeferred.await()
        val recommendKeywords = recommendKeywordsDeferred.await()
        val event = eventsDeferred.await()

        // Arguments are positional, so reordering them changes which field gets which search
        // result.
        return Result.success(
            SearchResultPayload(
                eventRecommends,
                reviews,
                tvs,
                hospitals,
                recommendKeywords,
                event
            )
        )
    }
}
