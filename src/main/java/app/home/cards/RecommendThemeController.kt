/*
 * Starts building a theme section's cards as soon as it is constructed, by running
 * ThemeCardsBuilder over itself in the given scope, and exposes the pending result as items.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope as CoroutineDispatcherHolder
import app.delegate.ThemeCallbacks as ThemeCardCallback
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.ui.component.explore.ThemeCard
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class RecommendThemeController(
    coroutineScope: CoroutineDispatcherHolder,
    val model: DynamicModel.RecommendTheme,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val callback: ThemeCardCallback
) {
    private val loadJob: Deferred<List<ThemeCard>>

    /** The theme cards, once built. */
    val items: Deferred<List<ThemeCard>>
        get() = loadJob

    init {
        // The builder reads model, recycledViewPool and callback, which are constructor properties
        // and so are already set when this runs.
        loadJob = coroutineScope.async { ThemeCardsBuilder(this@RecommendThemeController).build() }
    }
}
