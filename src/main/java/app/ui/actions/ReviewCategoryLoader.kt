/*
 * Fills the trouble and treatment category headers of the review tabs and sets the starting filter
 * for each. For each kind it uses the categories cached in appState when that list is non-empty,
 * and otherwise fetches them from the repository's service and reads them with toCategories.
 * Troubles go to tab item 1 and filter query 1, treatments to item 2 and query 2. Because load
 * suspends at each fetch, troubles are handled fully before treatments are requested.
 */
package app.ui.actions

import app.api.ReviewRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.review.Category
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.template.TagTemplate
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer
import jalvitro.mobile.ui.component.review.ReviewCategoryCell
import retrofit2.Response

class ReviewCategoryLoader(val viewModel: ReviewViewModel) {
    suspend fun load() {
        // Load troubles, from the cache when present
        val cachedTroubles = viewModel.appState.troubleCategories
        // An empty cached list counts as missing and triggers a fetch.
        val troubles = if (cachedTroubles != null && cachedTroubles.isNotEmpty()) {
            viewModel.appState.troubleCategories
        } else {
            (viewModel.troubleCategoryUseCase.repository as ReviewRepository).service
                .reviewTroubleCategory()
                .toCategories()
        }
        // A null list, from a failed or unreadable response, leaves this tab's header and filter
        // unchanged.
        if (troubles != null) {
            val headerCategoryState =
                (viewModel.tabAdapter.items[1] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
                    .headerCategoryState
            val cells = troubles.mapIndexed { index, category ->
                ReviewCategoryCell(
                    category.id,
                    index == 0,
                    category.value,
                    category.description,
                    viewModel::onClickTroubleCategory
                )
            }
            // The first cell is built as selected and its id becomes the filter, so the two agree.
            // With no category there is no first cell, and the tab is left without a filter.
            headerCategoryState.submitList(cells, null)
            (viewModel.filterQueries[1] as Review.RQ).setTroubleId(cells.firstOrNull()?.let { listOf(it.id) })
        }
        // Load treatments, from the cache when present
        val cachedTreatments = viewModel.appState.treatmentCategories
        val treatments = if (cachedTreatments != null && cachedTreatments.isNotEmpty()) {
            viewModel.appState.treatmentCategories
        } else {
            (viewModel.treatmentCategoryUseCase.repository as ReviewRepository).service
                .reviewTreatmentCategory()
                .toCategories()
        }
        if (treatments != null) {
            val headerCategoryState =
                (viewModel.tabAdapter.items[2] as ReviewRecyclerViewWithVerticalHeaderStateContainer)
                    .headerCategoryState
            // Same shape as the trouble cells, but clicks go to the treatment handler.
            val cells = treatments.mapIndexed { index, category ->
                ReviewCategoryCell(
                    category.id,
                    index == 0,
                    category.value,
                    category.description,
                    viewModel::onClickTreatmentCategory
                )
            }
            // As with troubles, the first cell starts selected and its id becomes the treatment
            // filter, or null when there are no categories.
            headerCategoryState.submitList(cells, null)
            (viewModel.filterQueries[2] as Review.RQ).setTreatmentId(cells.firstOrNull()?.let { listOf(it.id) })
        }
    }

    // Reads the categories from a successful body or from the error body
    private fun Response<Category.RS>.toCategories(): List<TagTemplate>? {
        val rs = try {
            // For any code other than 200 the error body is parsed with Gson into the same
            // Category.RS type.
            if (code() == 200) {
                body()
            } else {
                errorBody()?.let { Gson().fromJson(it.string(), Category.RS::class.java) }
            }
        } catch (e: Exception) {
            // Any exception from reading or parsing makes the result null instead of propagating
            // out of load.
            null
        }
        // Null when the body, its payload or its category list is missing.
        return rs?.payload?.categories
    }
}
