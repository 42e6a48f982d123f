/*
 * Builds one ThemeCard per theme, in order. It fetches each theme's events through the callback
 * one after another and gives each card its own diff list plus the controller's shared view pool.
 */
package app.home.cards

import app.list.DiffListManager
import jalvitro.mobile.ui.component.explore.ThemeCard

class ThemeCardsBuilder(private val controller: RecommendThemeController) {
    suspend fun build(): List<ThemeCard> {
        return controller.model.theme.themes.mapIndexed { index, theme ->
            val events = controller.callback.getThemeEvents(theme.id, theme.title)
            ThemeCard(
                index = index,
                template = theme.copy(),
                eventCell = DiffListManager(ItemDiffCallback())
                    .apply { submitList(events, null) },
                recycledViewPool = controller.recycledViewPool,
                onClick = controller.callback.onThemeClick
            )
        }
    }
}
