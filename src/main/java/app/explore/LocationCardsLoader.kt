/*
 * Refreshes the near-location cards of an ExploreViewModel: it stamps the request time, then
 * either restarts the location search or re-fetches recommended events for the cards inside the
 * view model's refresh range.
 */
package app.explore

import binding.BindableItem

import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.ui.component.explore.LocationCard

class LocationCardsLoader(
    private val presenter2: ExploreViewModel,
    private val reload: Boolean,
) {

    suspend fun load() {
        with(presenter2) {
            markRequestTime(ExplorerType.NEAR)

            // Case order matters: reload wins over the nearCardEvents flag; without reload a true
            // flag still restarts location data, and only a false or null flag refreshes events in
            // place.
            when {
                reload -> {
                    radiusKey = ""
                    when (nearCardEvents.value) {
                        true -> requestLocationData()
                        else -> resetRadiusSearch()
                    }
                }

                nearCardEvents.value == true -> {
                    radiusKey = ""
                    requestLocationData()
                }

                else -> {
                    // Only indices inside this range are touched; a range of 0..2 over five cards
                    // updates the first three.
                    val locationRange = refreshFlow.value.refreshNearRange
                    nearCardItems.currentList()
                        .filterIndexed { index, _ -> index in locationRange }
                        .map { item ->
                            val locationCard = item as LocationCard
                            val eventState = locationCard.eventCell.currentList().first() as BindableItem
                            val hospitalId = locationCard.item.hospital?.id ?: -1L
                            val eventList = fetchRecommendEvents(hospitalId)
                            // The card's existing first item stays at the head, followed by the
                            // newly fetched events.
                            locationCard.eventCell.submitList(
                                listOf(eventState) + eventList,
                                null
                            )
                        }
                }
            }
        }
    }
}
