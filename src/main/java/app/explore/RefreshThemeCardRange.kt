/*
 * Finds the ThemeCard in themeCardItems whose event list equals the given list and swaps its
 * visible index range for the new one. It then launches a ThemeImpressionCoroutine for that list
 * and range on the view model scope. Lists are compared with ==, so by their contents, and the
 * first card with equal events wins.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.component.explore.ThemeCard
import kotlinx.coroutines.launch

internal class RefreshThemeCardRange(
    private val viewModel: ExploreViewModel,
    private val list: List<*>,
    private val range: IntRange,
) {

    suspend operator fun invoke() {
        val themeCardItems = this.viewModel.themeCardItems
        val items = ArrayList<Any?>()
        for (next in themeCardItems.value) {
            if (next is ThemeCard) {
                items.add(next)
            }
        }
        val themeCard = items.firstOrNull { item ->
            (item as ThemeCard).eventCell.events == this.list
        } as? ThemeCard
        if (themeCard != null) {
            val visibleIndexRange = themeCard.visibleIndexRange
            do {
                val old = visibleIndexRange.value
                val impressionedIndexRange = old as IntRange
                val element = this.range
            } while (!visibleIndexRange.compareAndSet(old, element))
            // The launch is not awaited: invoke returns as soon as the range is stored and the
            // coroutine is started.
            this.viewModel.viewModelScope.launch(this.viewModel.themeLoader) {
                ThemeImpressionCoroutine(list, viewModel, range)()
            }
        }
    }
}
