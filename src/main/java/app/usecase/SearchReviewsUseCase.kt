/*
 * Turns a review search request into query arguments and returns the repository's raw Retrofit
 * response without wrapping errors.
 */
package app.usecase

import app.api.ReviewRepository
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.review.Review
import retrofit2.Response

/**
 * 시술 후기 검색
 */
class SearchReviewsUseCase(val repository: ReviewRepository) {

    /**
     * Returns the raw service result. Exceptions propagate unwrapped.
     */
    suspend fun searchReviews(rq: Review.RQ): Response<Review.RS> {
        val orderBy = rq.sort
        val reviewType = rq.review
        // The age ranges from toRequestList are sent as their names joined with commas, so an
        // empty list gives an empty string.
        val ageRange = SearchAgeRange
            .toRequestList(rq.age)
            .map { it.name }
            .joinToString(",")
        val skinType = rq.skinType?.map { it.name }?.joinToString(",")
        // Sex is sent only when exactly one value is chosen. Zero or several values send null.
        val sex = rq.sex?.let {
            if (it.size == 1) {
                it.first()
            } else {
                null
            }
        }
        val troubleId = rq.troubleId
        val treatmentId = rq.treatmentId
        val query = rq.query

        return repository.api.searchReviews(orderBy, reviewType, ageRange, skinType, sex, troubleId, treatmentId, query)
    }
}
