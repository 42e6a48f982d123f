/*
 * Loads ranking categories and rebuilds the ranking cards. The response is parsed first. On
 * SUCCESS, the code sets the default sort, picks a selected category and starts its click job. It
 * then fills the category row and tag row and adds both cards. A refresh is called last so the
 * rebuilt list is shown.
 */
package app.explore

import app.api.ExploreRepositoryImpl

import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.explore.RankingCategory
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.CommonIconTagCell
import jalvitro.mobile.ui.component.common.DefaultHorizontalCard
import jalvitro.mobile.ui.component.explore.RankingCategoryCell
import jalvitro.mobile.ui.component.explore.RankingTagCard
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun rankingCategoryLoader(viewModel: ExploreViewModel) {
  (viewModel.rankingCategoryUseCase.repository as ExploreRepositoryImpl).getExploreBanners().let { response ->
    (try {
      // On a non-200 response, the error body is parsed as the same RS type so its code can still
      // be read. Parse failures and other exceptions become null, and nothing else runs.
      if (response.code() == 200) response.body()
      else response.errorBody()?.string()?.let { Gson().fromJson(it, RankingCategory.RS::class.java) }
    } catch (_: Exception) {
      null
    })?.let { rs ->
      viewModel.rankingCards.items.clear()
      if (rs.code == "SUCCESS") {
        // Sort items are built with index 0 checked, but only that first item is stored.
        viewModel.sortSelection.value = SortType.makeExplorerRankingSortList()
            .mapIndexed { index, sortType ->
              ListBottomSheetItem(
                  id = index.toLong(),
                  title = sortType.stringResId,
                  isCheck = index == 0,
                  type = sortType,
              )
            }.toList().first()

        // An empty category list returns here, so the cards stay empty.
        rs.payload.categories.let { categories ->
          if (categories.isEmpty()) return@let

          // -1 means no preselected tag. Otherwise the first category is used if no category
          // holds that tag.
          val selectedCategory =
              if (viewModel.solutionTagId != -1L) categories.firstOrNull { category -> category.solutionTags.any { solutionTag -> solutionTag.id == viewModel.solutionTagId } } ?: categories.first()
              else categories.first()
          // The click job runs in its own coroutine in viewModelScope, alongside the list
          // submissions below.
          viewModel.viewModelScope.launch {
            explorerCategoryClickJob(viewModel, selectedCategory)
          }

          viewModel.rankingItems.submitList(
              categories.map { category ->
                return@map RankingCategoryCell(category, viewModel::onClickCategory, viewModel.nearHospitals)
              },
          )

          viewModel.nearItems.submitList(
              selectedCategory.solutionTags.map { solutionTag ->
                return@map CommonIconTagCell(solutionTag, viewModel::onClickSolutionTag, viewModel.solutionTagLive)
              }.toMutableList().apply {
                // A template with id 0 is put at index 0, so it comes before the category's tags;
                // three tags give four cells.
                val templateWrapper = TextIconTemplate(0L, viewModel.resourceManager.getString(2132017521), "", null)
                val cell = CommonIconTagCell(templateWrapper, viewModel::onClickSolutionTag, viewModel.solutionTagLive)
                add(0, cell)
              },
          )

          // The category row is added first and the tag card second, which sets their display
          // order.
          viewModel.rankingCards.items.add(DefaultHorizontalCard<binding.BindableItem>(submittable = viewModel.rankingItems, padding = CardPadding.Padding8))
          viewModel.rankingCards.items.add(RankingTagCard(viewModel.nearItems, viewModel.themeEvents))

          viewModel.rankingCards.refresh()
        }
      }
    }
  }
}
