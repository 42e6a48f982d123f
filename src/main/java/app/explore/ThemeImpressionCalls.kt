package app.explore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs the theme-event impression block in the caller's coroutine (as NearImpressionCalls does). */
suspend operator fun ThemeImpressionCoroutine.invoke() {
    @Suppress("UNCHECKED_CAST")
    val block = this as suspend CoroutineScope.() -> Unit
    coroutineScope { block(this) }
}

/** The block for [list]'s visible [range] of [viewModel]'s theme card, not yet started. */
fun ThemeImpressionCoroutine(list: List<*>, viewModel: ExploreViewModel, range: IntRange) =
    ThemeImpressionCoroutine(null, list, viewModel, range)
