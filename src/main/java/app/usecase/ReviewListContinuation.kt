/*
 * Runs the review search through the integrated search use case and returns the payload from a 200
 * body or a parsed error body.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadReviewMap
import jalvitro.mobile.domain.model.review.Review

suspend fun IntegratedSearchUseCase.searchReviewsPayload(rq: Review.RQ): PayloadReviewMap? {
    val response = this.reviewSearchUseCase.searchReviews(rq)
    val rs: Review.RS? = try {
        if (response.code() == 200) {
            response.body()
        } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    }
    // isSuccess is not checked here. A failed read yields null.
    return rs?.payload
}
