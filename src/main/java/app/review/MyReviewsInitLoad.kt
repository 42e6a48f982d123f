/*
 * Loads the first page of written reviews through the view model.
 */
package app.review

internal class MyReviewsInitLoad(private val viewModel: ReviewListViewModel) {
    suspend operator fun invoke() = viewModel.loadMyReviews(true)
}
