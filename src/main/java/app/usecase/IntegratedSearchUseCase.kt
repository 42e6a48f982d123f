/*
 * Runs one combined search over six injected search use cases and returns a single Result. search
 * passes this instance and the five request objects to SearchAllCoroutine, then invokes it on the
 * current scope. Any exception that escapes is turned into a failed Result, so callers get a
 * failure value rather than a thrown exception.
 */
package app.usecase

import analysis.error.AuthError
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import jalvitro.mobile.domain.model.network.search.SearchResultPayload
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review
import kotlinx.coroutines.coroutineScope

/**
 * The whole instance, with these six properties, is handed to SearchAllCoroutine in search.
 */
class IntegratedSearchUseCase(
    val searchableEventFilterUseCase: SearchEventsCall,
    val searchRecommendKeywordsUseCase: RecommendKeywordsRequest,
    val eventSearchUseCase: SearchEventsUseCase,
    val reviewSearchUseCase: SearchReviewsUseCase,
    val tvSearchUseCase: RefundUseCase,
    val hospitalSearchUseCase: RepositoryUseCase3
) {
    suspend fun search(
        recommendKeywordsRQ: RecommendKeywords.RQ,
        searchEventRQ: EventSearch.RQ,
        hospitalSearchRQ: HospitalSearch.RQ,
        tvSearchRQ: Tv.RQ,
        reviewSearchRQ: Review.RQ
    ): Result<SearchResultPayload> = try {
        // coroutineScope returns only after every child coroutine started in it has finished, and
        // a failing child makes the block throw here.
        coroutineScope { SearchAllCoroutine(this@IntegratedSearchUseCase, recommendKeywordsRQ, searchEventRQ, hospitalSearchRQ, tvSearchRQ, reviewSearchRQ)(this) }
    } catch (e: Exception) {
        // Code "600" marks a combined-search failure; if the exception has no message, the text
        // ends in "null".
        Result.failure(AuthError("600", "Integrated Search Error! ${e.message}"))
    }

    /** Java-callable form of [search] (MergeContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("search")
    suspend fun searchBoxed(recommendKeywordsRQ: RecommendKeywords.RQ, searchEventRQ: EventSearch.RQ, hospitalSearchRQ: HospitalSearch.RQ, tvSearchRQ: Tv.RQ, reviewSearchRQ: Review.RQ): Any? = search(recommendKeywordsRQ, searchEventRQ, hospitalSearchRQ, tvSearchRQ, reviewSearchRQ)
}
