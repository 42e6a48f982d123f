/*
 * Turns a theme detail response into two lists: one chip per treatment for the tab row, and one
 * ThemeDetailCard per treatment holding its recommended event cells and TV cells. Treatments are
 * fetched one at a time in order, so the section list is submitted only after every request has
 * finished. A card's parentId is its treatment's index, which TreatmentsCollectJob matches against
 * the emitted tab index to scroll.
 */
package app.explore.ui

import app.bottomsheet.ClickActionLambda
import app.home.cards.HomeFocusTvCell
import app.list.DiffListManager
import app.list.ItemListController
import app.ui.cell.EventLargeVerticalCell
import app.ui.cell.ThemeDetailCard
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.network.theme.ThemeDetail
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonChipCell

/**
 * theme의 treatment 목록으로 탭 chip 목록과, treatment별 추천 이벤트 / TV section 목록을 구성.
 */
suspend fun DetailViewModel.ThemeSectionBuilder(response: ThemeDetail.RS) {
    val treatments = response.payload.themeTreatments
    // Only the first chip (index 0) starts selected; a treatment with a null value shows the
    // literal text "null".
    tabAdapter.submitList(
        treatments.mapIndexed { index, treatment ->
            CommonChipCell(
                index,
                treatment.id,
                index == 0,
                treatment.treatment.value ?: "null",
                this::onClickTab,
            )
        },
        null,
    )

    val sections = mutableListOf<ThemeDetailCard>()
    for ((index, treatment) in treatments.withIndex()) {
        val recommendsResponse = exploreRepositoryHolder.repository
            .fetchRecommendEvents(treatment.treatment.id)
        // A thrown exception or unreadable body gives null, and that treatment still gets a
        // section built from whatever convertEventItem returns for a null payload.
        val recommendsEvent = try {
            if (recommendsResponse.code() == 200) recommendsResponse.body() else {
                recommendsResponse.errorBody()?.string()?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // 실패 응답인 treatment만 section에서 제외
        if (recommendsEvent != null && recommendsEvent.isFailed()) continue

        val contentModels = DataModelMapper.convertEventItem(recommendsEvent?.payload, eventConfig.options)
        // Only the last cell of each treatment gets the true flag; with 3 models, only modelIndex
        // 2 does.
        val cellList = contentModels.mapIndexed { modelIndex, contentModel ->
            EventLargeVerticalCell(
                index,
                contentModel,
                contentModels.size - 1 == modelIndex,
                this::onClickEvent,
                null,
                userInfo().hasAccessToken,
                ClickActionLambda(2, this, contentModel),
                80,
            )
        }
        val eventController = ItemListController().apply {
            items.addAll(cellList)
            refresh()
        }

        val tvAdapter = DiffListManager(HashDiffItemCallback()).apply {
            // A treatment with null tvs submits a null list.
            submitList(
                treatment.tvs?.map { tv ->
                    HomeFocusTvCell(
                        tvTemplate = tv,
                        videoImage = ImageTemplate.from(
                            tv.videoId,
                            tv.videoThumbnailImage,
                        ),
                        onClick = ClickHandler(this@ThemeSectionBuilder, 0) as (jalvitro.mobile.domain.model.template.TvTemplate) -> Unit,
                    )
                },
                null,
            )
            dispatchRefresh()
        }

        // Because failed treatments are skipped, a card's position in this list can differ from
        // its parentId; if treatment 1 fails, treatment 2 sits at position 1.
        sections += ThemeDetailCard(
            parentId = index,
            title = treatment.title,
            titleValue = treatment.treatment.value,
            events = eventController,
            tvs = tvAdapter,
            onClickTitleMore = ClickHandler(this, 1),
        )
    }
    sectionAdapter.submitList(sections, null)
}
