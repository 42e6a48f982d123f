/*
 * Reloads explore theme cards in one of two ways. It either resets the theme request and fetches
 * the whole list again, or reloads the events inside the cards whose index lies in the refresh
 * range.
 */
package app.explore

import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.domain.model.network.theme.Theme
import jalvitro.mobile.ui.component.explore.ThemeCard

class ThemeCardsLoader(
    private val explorerViewModel: ExploreViewModel,
    private val resetToTheme: Boolean,
) {
    suspend fun load() {
        // The request time is marked on both paths, before the branch.
        explorerViewModel.markRequestTime(ExplorerType.THEME)
        if (resetToTheme) {
            // A reset replaces the request and clears themeKey before fetching the list, then
            // returns without the per-card reload.
            explorerViewModel.themeRequest = Theme.RQ("EXPLORER", null)
            explorerViewModel.themeKey = ""
            explorerViewModel.fetchThemeList(false)
            return
        }

        val refreshThemeRange =
            explorerViewModel.refreshFlow.value.refreshThemeRange

        // Only the cards inside the refresh range get their events reloaded
        explorerViewModel.themeCardItems.currentList()
            .filterIndexed { index, _ ->
                index in refreshThemeRange
            }
            .forEach { item ->
                val card = item as ThemeCard
                // For example, a range of 0..2 reloads the first three cards. Each item is cast to
                // ThemeCard, so an item of any other type throws.
                card.eventCell.submitList(
                    explorerViewModel.fetchThemeEvents(card.template.id),
                    null,
                )
            }
    }
}
