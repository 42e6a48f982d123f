package app.ui.actions

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.review.Review
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The review tab's load-more block (ActionDispatcher kind 8): fetches the page after [nextPage]
 * for tab [id], moves the tab's cursor and items on, and appends the page's cards to the tab's
 * list. A failed request or an unreadable body leaves the tab as it is, so the same cursor is
 * asked again on the next scroll. The continuation slot of the launch form is unused.
 */
class ReviewNextPageLoader(
    private val viewModel: ReviewViewModel,
    private val nextPage: String,
    private val id: Long,
    private val tab: ReviewListTab,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rs = try {
            val response = viewModel.nextPageUseCase.repository.api.searchReviewsNext(nextPage)
            if (response.code() == 200) response.body()
            else response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
        } catch (e: Exception) {
            null
        }
        val payload = rs?.payload ?: return
        val reviews = DataModelMapper.convert(payload)
        tab.pageable = payload.pageable
        tab.items = tab.items + reviews
        viewModel.tabs[id.toInt()] = tab
        val state = viewModel.getRecyclerViewStateAt(id.toInt())
        state.submitList(state.value + ReviewViewModel.buildContainerItem(viewModel, id, reviews), null)
    }
}
