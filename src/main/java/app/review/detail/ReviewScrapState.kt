package app.review.detail

import app.scope.AppScope
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.review.ReviewContent
import retrofit2.Response

/** Scraps ([isScrapped] true) or unscraps [review] through the review scrap holder. */
suspend fun AppScope.updateReviewScrapState(review: ReviewContent, isScrapped: Boolean): Response<BaseModel> =
    scrapReview(review.id, isScrapped)
