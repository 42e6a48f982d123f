package app.ui.binding

import app.api.LikeRepository
import app.api.ScrapRepository
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.review.ReviewContent
import javax.inject.Inject
import retrofit2.Response

/**
 * Like and scrap requests for review and tv cards, injected into the list view models (one
 * instance serves as the review-like use case, another as the tv-scrap use case). Generated
 * bindings also create it by kind as the delegate they hand to their views; then it only carries
 * the bound view model and no repositories.
 * True adds the like or scrap (POST), false removes it (DELETE) on the same path.
 */
class ImageClickDelegate private constructor(
    private val likeRepository: LikeRepository?,
    private val scrapRepository: ScrapRepository?,
    val kind: Int,
) {
    @Inject
    constructor(likeRepository: LikeRepository, scrapRepository: ScrapRepository) :
        this(likeRepository, scrapRepository, 0)

    constructor(kind: Int) : this(null, null, kind)

    /** The view model a binding re-points this delegate at on each bind. */
    var viewModel: Any? = null

    private val likes get() = checkNotNull(likeRepository) { "delegate created without repositories" }.api
    private val scraps get() = checkNotNull(scrapRepository) { "delegate created without repositories" }.api

    suspend fun updateLike(reviewId: Long, like: Boolean): Response<BaseModel> =
        if (like) likes.reviewPostLike(reviewId) else likes.reviewDeleteLike(reviewId)

    suspend fun execute(reviewId: Long, like: Boolean): Response<BaseModel> = updateLike(reviewId, like)

    suspend fun postReviewLike(reviewId: Long, like: Boolean): Response<BaseModel> = updateLike(reviewId, like)

    suspend fun updateReviewLikeStat(content: ReviewContent, isLike: Boolean): Response<BaseModel> =
        updateLike(content.id, isLike)

    suspend fun setScrap(tvId: Long, scrap: Boolean): Response<BaseModel> =
        if (scrap) scraps.tvPostScrap(tvId) else scraps.tvDeleteScrap(tvId)

    suspend fun updateScrap(tvId: Long, scrap: Boolean): Response<BaseModel> = setScrap(tvId, scrap)
}
