/*
 * Resets both review lists and their loading states to INITIALIZED. It then reloads writable
 * reviews and the user's own reviews, in that order. Last, it signals the same UPDATE_TAB action
 * that MyReviewActionHandler handles and redraws the section list.
 */
package app.review

import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.review.Review
import app.ui.actions.ReviewAction as MenuHeaderItem

suspend fun ReviewListViewModel.refreshMyReviews() {
    sectionList.items.clear()
    writableList.update(null, null)
    writableState.value = ListLoadingType.INITIALIZED
    myReviewRequest = Review.MyReviewRQ(null)
    myReviewsList.update(null, null)
    myReviewsState.value = ListLoadingType.INITIALIZED

    loadWritableReviews()
    loadMyReviews(isFirstLoad = false)

    // emit a one-shot tab update, then clear it
    pager.value = MenuHeaderItem.UPDATE_TAB
    pager.value = null
    sectionList.notifyChanged()
}
