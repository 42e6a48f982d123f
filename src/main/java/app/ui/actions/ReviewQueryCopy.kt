package app.ui.actions

import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.review.Review

/** A copy of the query for the tab whose main review type (all or photo reviews) is [mainTab]. */
fun Review.RQ.copy(mainTab: SearchReviewType): Review.RQ = copy(review = mainTab)

/** A copy of the tab state with its query replaced by [filter]. */
fun ReviewListTab.copy(filter: Review.RQ): ReviewListTab = copy(requestFilter = filter)

/**
 * A copy of the query narrowed to the given treatment or trouble categories (the category chips of
 * the treatment and trouble tabs); a list left out keeps the query's current one.
 */
fun Review.RQ.copy(
    treatmentCategories: List<Long>? = treatmentId,
    troubleCategories: List<Long>? = troubleId,
): Review.RQ = copy(treatmentId = treatmentCategories, troubleId = troubleCategories)

/** A copy of the category chip with its selection state set. */
fun jalvitro.mobile.ui.component.review.ReviewCategoryCell.copy(isSelected: Boolean) = copy(select = isSelected)

/** A review list container's id is the index of its tab, which the cards carry as parentId. */
val jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer.parentId: Long
    get() = id
