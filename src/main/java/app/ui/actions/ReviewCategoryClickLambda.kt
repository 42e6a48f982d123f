/*
 * Switches the review list to a tab chosen from the two counts, then selects the header category
 * whose id equals the chosen count and logs an attribution event for it. The tab event is set to
 * UPDATE_TAB and then reset to null straight away, so it stays null afterwards.
 */
package app.ui.actions

import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonCategoryProperty
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer
import kotlinx.coroutines.delay
import zendesk.logger.Logger

private suspend fun ReviewListViewModel.reviewCategoryClick(
    reviewCount: Long,
    photoReviewCount: Long
) {
    delay(100L)
    // A positive reviewCount picks tab 1 and uses reviewCount as the category id; for example, (0,
    // 7) picks tab 2 and looks up id 7.
    val tabIndex = if (reviewCount > 0L) 1 else 2
    val targetCategoryId = if (tabIndex == 1) reviewCount else photoReviewCount

    tabEvent.value = ReviewDetailEvent(action = ReviewAction.UPDATE_TAB, value = tabIndex)
    tabEvent.value = null

    val header =
        adapterItems.items[tabIndex] as ReviewRecyclerViewWithVerticalHeaderStateContainer
    val selectedCategory = header.headerCategoryState.categories().firstOrNull {
        it.id == targetCategoryId
    }

    header.headerCategoryState.categories().size
    selectedCategory.toString()
    Logger.log(*emptyArray())

    // If no category in that tab's header has the id, nothing is selected or logged.
    if (selectedCategory != null) {
        if (tabIndex == 1) {
            selectCategory(
                1,
                selectedCategory
            )
            logAttributionEvent(
                AttributionKeys.REVIEW_2ndCategoryClick,
                CommonCategoryProperty(
                    categoryName = selectedCategory.value
                )
            )
        } else {
            selectCategory(
                2,
                selectedCategory
            )
            logAttributionEvent(
                AttributionKeys.REVIEW_TreatmentCategoryClick,
                CommonCategoryProperty(
                    TreatmentCategoryName = selectedCategory.value
                )
            )
        }
    }
}
