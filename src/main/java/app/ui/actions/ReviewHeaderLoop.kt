/*
 * Calls hideTooltipAfterDelay with true for each adapter item index.
 */
package app.ui.actions

private suspend fun ReviewListViewModel.hideHeaderTooltips() {
    adapterItems.items.forEachIndexed { index, _ ->
        hideTooltipAfterDelay(index, true)
    }
}
