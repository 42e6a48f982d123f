package jalvitro.mobile.ui.screen.review.detail

import app.ui.binding.TitleBarListBinding5

/** The review detail list of fragment_review_detail (the binding's list view). */
internal val TitleBarListBinding5.rvReviewDetail get() = listView
