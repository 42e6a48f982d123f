/*
 * Finds the LocationCard in nearCardItems whose item equals the given hospital content and stores
 * the new visible index range on it. It then launches a NearEventImpressionCoroutine for that
 * card's events and range on the view model scope, with themeLoader as the coroutine context. If
 * no card matches, nothing changes and nothing is launched.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.component.explore.LocationCard
import kotlinx.coroutines.launch

internal class RefreshLocationCardRange(
    private val viewModel: ExploreViewModel,
    private val content: HospitalContent,
    private val range: IntRange,
) {

    suspend operator fun invoke() {
        val nearCardItems = this.viewModel.nearCardItems
        val items = ArrayList<Any?>()
        for (next in nearCardItems.value) {
            if (next is LocationCard) {
                items.add(next)
            }
        }
        val locationCard = items.firstOrNull { item ->
            (item as LocationCard).item == content
        } as? LocationCard
        if (locationCard != null) {
            val visibleIndexRange = locationCard.visibleIndexRange
            // The compare-and-set loop retries until the new range is stored, and the previous
            // range is discarded.
            do {
                val old = visibleIndexRange.value
                val impressionedIndexRange = old as IntRange
                val element = range
            } while (!visibleIndexRange.compareAndSet(old, element))
            val nearEventCells = locationCard.eventCell.events
            this.viewModel.viewModelScope.launch(this.viewModel.themeLoader) {
                NearEventImpressionCoroutine(nearEventCells, viewModel, range)()
            }
        }
    }
}
