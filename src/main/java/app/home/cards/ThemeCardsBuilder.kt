package app.home.cards

import app.list.DiffListManager
import jalvitro.mobile.ui.component.explore.ThemeCard

class ThemeCardsBuilder(private val controller: RecommendThemeController) {
    /**
     * Themes load one after another, each waiting for loadThemeEvents before the next starts.
     * position follows payload order from 0.
     */
    suspend fun build(): List<ThemeCard> {
        return controller.model.payload.themes.mapIndexed { index, theme ->
            val events = controller.callback.loadThemeEvents(theme.id)
            ThemeCard(
                position = index,
                themeTemplate = theme.copy(),
                adapter = DiffListManager(ItemDiffCallback())
                    .apply { submitList(events, null) },
                recycledViewPool = controller.recycledViewPool,
                onEventClick = controller.callback.onEventClick
            )
        }
    }
}
