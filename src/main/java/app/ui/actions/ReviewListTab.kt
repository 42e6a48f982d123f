/*
 * Holds a review tab's fixed request filter with its replaceable page info and items.
 */
package app.ui.actions

import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.template.PageableTemplate

data class ReviewListTab(
    var pageable: PageableTemplate?,
    val requestFilter: Review.RQ,
    var items: List<Any>
)
