package app.review.detail

import androidx.recyclerview.widget.RecyclerView
import app.core.LocaleUtils
import app.list.DiffListManager
import app.review.listener.ReviewCardFactory
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.ui.component.review.ReviewContentCard

/** The response fields under the getter names ReviewDetailLoader reads. */
fun Review.RSDetail.getCode(): String? = code

fun Review.RSDetail.getPayload() = payload

fun Review.RSDetail.getMessage(): String? = message

/** Replaces the list's items (ReviewDetailLoader). */
fun DiffListManager.submit(items: List<Any>?, commitCallback: Runnable?) = submitList(items, commitCallback)

/**
 * The detail screen's review cards under the names ReviewDetailLoader passes. The cards take the
 * language of the view model's context; how images are rounded and content collapsed is up to
 * the card layouts (the factory takes no such options).
 */
fun ReviewContentCard.Companion.createReviewCards(
    parentId: Long,
    rl: List<ReviewContent>,
    loginRequiredState: LoginRequiredState,
    sharedPool: RecyclerView.RecycledViewPool,
    likePointTreatment: String,
    isRoundImageView: Boolean,
    isCollapseContent: Boolean,
    viewModel: ReviewDetailViewModel,
): List<Any> = ReviewCardFactory.createReviewCards(
    parentId,
    rl,
    loginRequiredState,
    sharedPool,
    likePointTreatment,
    LocaleUtils.getLocale(viewModel.appContext).language,
    clickInterface = viewModel,
)
