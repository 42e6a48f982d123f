/*
 * Adapts fetchRecommendsEventsByTreatment into a suspend call taking a content id.
 */
package app.ui.actions

class ContentLoadContinuation(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke(contentId: Long) =
        viewModel.fetchRecommendsEventsByTreatment(contentId)
}
