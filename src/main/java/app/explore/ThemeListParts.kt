package app.explore

import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.ui.component.explore.ThemeCard

/*
 * The theme tab's parts under the names ThemeListLoader gives them.
 */

/**
 * A theme card's tap handler: ExploreCardHandler's kinds without their own branch (the loader
 * builds it with kind 13) open the tapped theme.
 */
typealias ErrorRetryEvent = ExploreCardHandler

/** The context the theme loader's follow-up work runs on (the theme loader's handler). */
val ExploreViewModel.dispatcher get() = themeLoader

/** Drops the theme cards shown, before the first page is requested again. */
fun ExploreViewModel.clearThemes() {
    themeCardItems.submitList(emptyList(), null)
}

/**
 * A theme card under the loader's names: the theme is the card's template, its events list
 * manager the card's cells, the refresh event its visible-range callback and the retry event its
 * tap.
 */
fun ThemeCard(
    index: Int,
    themeData: ThemeTemplate,
    eventsListManager: DiffListManager,
    eventsRecyclerViewPool: RecyclerView.RecycledViewPool,
    eventsRefreshEvent: (IntRange?) -> Unit,
    errorRetryEvent: (ThemeTemplate) -> Unit
): ThemeCard = ThemeCard(
    index = index,
    template = themeData,
    eventCell = eventsListManager,
    recycledViewPool = eventsRecyclerViewPool,
    impressionCallBack = eventsRefreshEvent,
    onClick = errorRetryEvent
)

/**
 * What a replacing theme load starts once the first page is shown: the impression report of the
 * new cards (ExploreCardHandler kind 10), as onRankingCardsLoaded/onNearCardsLoaded do for the
 * other tabs.
 */
class ThemeCardsJob(
    private val cards: List<ThemeCard>,
    private val viewModel: ExploreViewModel,
) {
    suspend operator fun invoke() {
        ExploreCardHandler(viewModel, 10).invoke(cards)
    }
}
