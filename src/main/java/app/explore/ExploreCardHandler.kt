/*
 * Routes the explore screen's ranking, near-me and theme card callbacks through one class, with
 * kind choosing the behavior. Kinds 0, 2 and 3 load a page of a section and give loadPagedItems
 * two new handlers of this class: one that stores the visible range in refreshFlow (4, 6, 9) and
 * one that logs impressions for the visible cards (5, 8, 10). Kinds 7, 11 and 12 log a click and
 * open event detail, kind 1 stores the card state, and every other kind opens the theme screen. p1
 * must have the type its kind casts to, or a ClassCastException is thrown.
 */
package app.explore

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ui.cell.EventXLargeHorizontalCell as EventCellItem
import app.dialog.MoveAction
import app.dialog.EventBus as NavigationEvents
import com.skydoves.balloon.Balloon as CardState
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.RankContentCard
import jalvitro.mobile.ui.component.explore.ThemeCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * kind is fixed per instance, so each instance must always be called with the argument type of its
 * own branch.
 */
class ExploreCardHandler(
    private val viewModel: ExploreViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is the index range to load; the ranking section pairs it with kind 4 for the
                // visible range and kind 5 for impressions.
                val range = p1 as IntRange
                viewModel.loadPagedItems(
                    range,
                    viewModel.rankingCardItems,
                    ExploreCardHandler(viewModel, 4),
                    ExploreCardHandler(viewModel, 5)
                )
            }
            1 -> {
                // Kind 1 stores p1 as the current card state; a null p1 fails this non-null cast.
                viewModel.cardState.value = p1 as CardState
            }
            2 -> {
                val range = p1 as IntRange
                viewModel.loadPagedItems(
                    range,
                    viewModel.nearCardItems,
                    ExploreCardHandler(viewModel, 6),
                    ExploreCardHandler(viewModel, 8)
                )
            }
            3 -> {
                val range = p1 as IntRange
                viewModel.loadPagedItems(
                    range,
                    viewModel.themeCardItems,
                    ExploreCardHandler(viewModel, 9),
                    ExploreCardHandler(viewModel, 10)
                )
            }
            4 -> {
                val visibleRange = p1 as IntRange
                // Only refreshRankRange changes; copy keeps the near and theme ranges, and update
                // re-runs the lambda if another writer changes the value first.
                viewModel.refreshFlow.update { it.copy(refreshRankRange = visibleRange) }
            }
            5 -> {
                // The cast is unchecked: element types are not verified here, so a wrong element
                // only fails when a card is read.
                val items = p1 as List<RankContentCard>
                items.forEach { card ->
                    val currentRange = card.visibleIndexRange.value
                    val cardItems = card.eventState.value
                    // When the visible range runs past the last item, all indices are used
                    // instead. Example: range 0..9 with 6 items becomes 0..5, while 2..4 with 6
                    // items stays 2..4.
                    val fixedRange = if (currentRange.last > cardItems.lastIndex) {
                        cardItems.indices
                    } else {
                        currentRange
                    }

                    // Each card gets its own coroutine on impressionContext, so cards are walked
                    // side by side while the items of one card are walked in order.
                    viewModel.viewModelScope.launch(viewModel.impressionContext) {
                        // Lets the footer trigger fire at most once per card walk.
                        var impressionFlag = true
                        for (index in fixedRange) {
                            // Takes the cell's first component; an index with no cell is skipped
                            // without waiting.
                            val (item) = cardItems.getOrNull(index) ?: continue
                            when (item) {
                                is FooterContentModel -> {
                                    // A footer at or before cardItems.firstIndex does not trigger
                                    // the ranking impression.
                                    if (
                                        impressionFlag &&
                                        index > cardItems.firstIndex
                                    ) {
                                        impressionFlag = false
                                        viewModel.triggerRankImpression()
                                    }
                                }
                                is EventContentModel -> {
                                    // Each event cell in the walk logs one ranking impression with
                                    // its common attribution properties.
                                    viewModel.logAttributionEvent(
                                        AttributionKeys.EXPLORER_RankingEventImpression,
                                        item.attributionCommonEventProperty
                                    )
                                }
                                else -> Unit
                            }
                            // Waits 0.6 seconds after each present cell, so a card with 5 cells in
                            // range takes about 3 seconds; delay suspends and does not block the
                            // thread.
                            delay(0.6.seconds)
                        }
                    }
                }
            }
            6 -> {
                val visibleRange = p1 as IntRange
                // Same as kind 4, but for refreshNearRange.
                viewModel.refreshFlow.update { it.copy(refreshNearRange = visibleRange) }
            }
            7 -> {
                // Kinds 7, 11 and 12 differ only in the click key logged; the click is logged
                // before the detail screen opens.
                val model = p1 as EventContentModel
                viewModel.logAttributionEvent(
                    attributionKey = AttributionKeys.EXPLORER_RankingEventClick,
                    commonEventProperty = model.attributionCommonEventProperty
                )
                viewModel.openEventDetail(model)
            }
            8 -> {
                // Near-me cards get the same snapshot, clamping, pacing and once-only footer rule
                // as kind 5, but read eventCell and log near-me keys.
                val items = p1 as List<LocationCard>
                items.forEach { card ->
                    val currentRange = card.visibleIndexRange.value
                    val cardItems = card.eventCell.value
                    val fixedRange = if (currentRange.last > cardItems.lastIndex) {
                        cardItems.indices
                    } else {
                        currentRange
                    }

                    viewModel.viewModelScope.launch(viewModel.impressionContext) {
                        var impressionFlag = true
                        for (index in fixedRange) {
                            val (item) = cardItems.getOrNull(index) ?: continue
                            when (item) {
                                is FooterContentModel -> {
                                    if (
                                        impressionFlag &&
                                        index > cardItems.firstIndex
                                    ) {
                                        impressionFlag = false
                                        viewModel.triggerNearImpression()
                                    }
                                }
                                is EventContentModel -> {
                                    viewModel.logAttributionEvent(
                                        AttributionKeys.EXPLORER_NearMeEventImpression,
                                        item.attributionCommonEventProperty
                                    )
                                }
                                else -> Unit
                            }
                            delay(0.6.seconds)
                        }
                    }
                }
            }
            9 -> {
                val visibleRange = p1 as IntRange
                // Same as kind 4, but for refreshThemeRange.
                viewModel.refreshFlow.update { it.copy(refreshThemeRange = visibleRange) }
            }
            10 -> {
                // Theme cards follow the kind 8 walk with theme keys and triggerThemeImpression.
                val items = p1 as List<ThemeCard>
                items.forEach { card ->
                    val currentRange = card.visibleIndexRange.value
                    val cardItems = card.eventCell.value
                    val fixedRange = if (currentRange.last > cardItems.lastIndex) {
                        cardItems.indices
                    } else {
                        currentRange
                    }

                    viewModel.viewModelScope.launch(viewModel.impressionContext) {
                        var impressionFlag = true
                        for (index in fixedRange) {
                            val (item) = cardItems.getOrNull(index) ?: continue
                            when (item) {
                                is FooterContentModel -> {
                                    if (
                                        impressionFlag &&
                                        index > cardItems.firstIndex
                                    ) {
                                        impressionFlag = false
                                        viewModel.triggerThemeImpression()
                                    }
                                }
                                is EventContentModel -> {
                                    viewModel.logAttributionEvent(
                                        AttributionKeys.EXPLORER_ThemeEventImpression,
                                        item.attributionCommonEventProperty
                                    )
                                }
                                else -> Unit
                            }
                            delay(0.6.seconds)
                        }
                    }
                }
            }
            11 -> {
                val model = p1 as EventContentModel
                viewModel.logAttributionEvent(
                    attributionKey = AttributionKeys.EXPLORER_ThemeEventClick,
                    commonEventProperty = model.attributionCommonEventProperty
                )
                viewModel.openEventDetail(model)
            }
            12 -> {
                val model = p1 as EventContentModel
                viewModel.logAttributionEvent(
                    attributionKey = AttributionKeys.EXPLORER_NearMeEventClick,
                    commonEventProperty = model.attributionCommonEventProperty
                )
                viewModel.openEventDetail(model)
            }
            else -> {
                // Every kind outside 0 to 12 lands here and must get a ThemeTemplate; its id goes
                // to the theme_event destination under extra_id, after the click session is
                // tracked.
                val template = p1 as ThemeTemplate
                viewModel.trackAttributionSession(
                    AttributionKeys.EXPLORER_ThemeImageClick
                )
                NavigationEvents.post(
                    MoveAction(
                        R.id.theme_event,
                        bundleOf("extra_id" to template.id)
                    )
                )
            }
        }
    }
}
