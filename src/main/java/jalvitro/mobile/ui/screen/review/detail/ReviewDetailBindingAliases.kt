package jalvitro.mobile.ui.screen.review.detail

import app.ui.binding.FragmentReviewDetailBinding

/** The review detail list of fragment_review_detail (the binding's list view). */
internal val FragmentReviewDetailBinding.rvReviewDetail get() = listView
