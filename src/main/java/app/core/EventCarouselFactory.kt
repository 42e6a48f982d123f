/*
 * Builds one horizontal extra-large event carousel card from two builder lambdas. The title lambda
 * fills a LabelState whose title, subtitle and enabled flag become the card's title info. The
 * carousel lambda fills a MutableCarouselArea whose events, view pool and click handlers become a
 * CarouselArea. A diff list manager is created empty and handed to the card, and it then receives
 * one cell per event.
 */
package app.core

import app.bottomsheet.ClickActionLambda
import app.home.cards.CarouselArea
import app.home.cards.HorizontalXlEventCarouselCard
import app.home.cards.ItemDiffCallback
import app.home.cards.LabelState
import app.home.cards.MutableCarouselArea
import app.home.cards.TitleArea
import app.home.cards.TitleInfo
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import app.adapter.createDiffListManager

object EventCarouselFactory {
    fun buildCarouselModels(
        id: Long,
        attributionKeys: AttributionKeys,
        loginRequiredState: LoginRequiredState,
        titleArea: LabelState.() -> Unit,
        carouselArea: MutableCarouselArea.() -> Unit,
    ): List<HorizontalXlEventCarouselCard> {
        // The title area only exists when a title was set
        val modelTitle = LabelState()
            .apply {
                // The caller's lambda runs on a fresh LabelState, and its enabled flag later
                // becomes the new-badge switch of the title.
                titleArea(this)
            }.let { label ->
                label.title?.let { title ->
                    TitleArea(
                        title = title,
                        subTitle = label.subtitle,
                        showNewBadge = label.enabled,
                    )
                }
            }

        // horizontalEvents
        val modelCarouselPartition: MutableCarouselArea =
            MutableCarouselArea().apply {
                // The list starts empty, so a carousel lambda that sets no events still yields an
                // empty carousel; the pool and both click handlers get no default here.
                this.list = emptyList()
            }.apply {
                carouselArea(this)
            }
        val modelCarousel: CarouselArea = modelCarouselPartition
            .run {
                // The !! operators make the view pool, onEventClick and onEventScrapClick
                // mandatory: if the carousel lambda leaves any of them null, this throws
                // NullPointerException.
                CarouselArea(
                    events = list!!,
                    recycledViewPool = recycledViewPool!!,
                    onEventClick = onEventClick!!,
                    onEventScrapClick = onEventScrapClick!!,
                )
            }

        // The manager starts with no items, because the cells are only built after the card has
        // been created around it.
        val eventManager = createDiffListManager(ItemDiffCallback(), emptyList(), null)

        // The card holds the manager itself, so the cells submitted below reach it through that
        // shared manager. Each event must be an EventContentModel, since the cast in the mapping
        // throws otherwise.
        val card = HorizontalXlEventCarouselCard(
            modelId = id,
            title = modelTitle?.let { TitleInfo(it.title, it.subTitle, it.showNewBadge) },
            submittable = eventManager,
            recycledViewPool = modelCarousel.recycledViewPool,
            attributionKeys = attributionKeys,
        )

        // One cell per event of the carousel
        eventManager.submitList(
            modelCarousel.events.map { item ->
                EventXLargeHorizontalCell(
                    item = item as EventContentModel,
                    onClick = modelCarousel.onEventClick,
                    hasAccessToken = loginRequiredState.hasAccessToken,
                    attributionKeys = attributionKeys,
                    onClickScrap = { modelCarousel.onEventScrapClick(item) },
                )
            },
            null,
        )

        // The result is always a one-element list.
        return listOf(card)
    }
}
