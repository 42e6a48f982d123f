/*
 * Zero-argument explore callbacks chosen by kind. Kinds 0, 2 and 3 ask the view model for the next
 * page of radius hospitals, rankings or themes, kind 1 opens location search or the near-me
 * location screen, and any other kind reports whether permission was denied on the first load.
 * Only that last kind returns a Boolean; the others return Unit.
 */
package app.explore

import androidx.core.os.bundleOf
import app.ui.cell.EventXLargeHorizontalCell as EventCellItem
import app.dialog.MoveAction
import app.dialog.EventBus as NavigationEvents
import app.deeplink.AppNavigator
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.ui.component.explore.LocationCard

class ExploreClickActions(private val viewModel: ExploreViewModel, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                with(viewModel) {
                    with(radiusHospitalRequest) {
                        val oldKey = next
                        // A null or empty next value stops here, so no fetch runs.
                        if (!oldKey.isNullOrEmpty()) {
                            // The key is compared and stored before fetching, so a repeated call
                            // with the same next value does not fetch twice. Example: next "b" and
                            // radiusKey "a" set the key to "b" and fetch once; a second call finds
                            // them equal and stops.
                            if (radiusKey != next) {
                                radiusKey = next ?: ""
                                fetchRadiusHospitals(isMore = true)
                            }
                        }
                    }
                }
            }
            1 -> {
                with(viewModel) {
                    // If nearCardEvents is true, search opens at the current location, or the
                    // saved one from preferences when there is none.
                    if (nearCardEvents.value == true) {
                        val savedLocation = location.value ?: pref.getSavedLocation()

                        AppNavigator.openLocationSearch(
                            latitude = savedLocation.latitude,
                            longitude = savedLocation.longitude
                        )

                    } else {
                        // Otherwise only the first near card is used, and only if it is a
                        // LocationCard; an empty list or another card type does nothing.
                        val item = nearCardItems.currentList().getOrNull(0) as? LocationCard
                        if (item != null) {
                            // The first event cell's id is sent as a one-element array, or null
                            // when the card has none.
                            val eventId =
                                item.eventCell.currentList().filterIsInstance<EventCellItem>().getOrNull(0)?.item?.eventId
                            val locationModel = with(item.item.hospital?.location) {
                                if (
                                    this == null || latitude.isNullOrEmpty() ||
                                    longitude.isNullOrEmpty()
                                ) {
                                    location.value ?: pref.getSavedLocation()
                                } else {
                                    LocationModel(
                                        latitude = latitude.toDouble(),
                                        longitude = longitude.toDouble()
                                    )
                                }
                            }

                            // The map click is tracked before the move action is posted.
                            trackAttributionSession(AttributionKeys.EXPLORER_NearMeMapClick)
                            NavigationEvents.post(
                                MoveAction(
                                    R.id.location_event_fragment,
                                    bundleOf(
                                        "extraKeyword" to null,
                                        "extraLocationLatitude" to locationModel.latitude,
                                        "extraLocationLongitude" to locationModel.longitude,
                                        "extraDataLevel" to 1,
                                        "extraEventIds" to eventId?.let { longArrayOf(it) }
                                    )
                                )
                            )
                        }
                    }
                }
            }
            2 -> {
                with(viewModel) {
                    with(rankingRequest) {
                        val oldKey = next
                        if (!oldKey.isNullOrEmpty()) {
                            // Same guard as kind 0, for the ranking sort key.
                            if (rankingSortKey != next) {
                                rankingSortKey = next ?: ""
                                fetchRankingList(isMore = true)
                            }
                        }
                    }
                }
            }
            3 -> {
                with(viewModel) {
                    with(themeRequest) {
                        val oldKey = next
                        if (!oldKey.isNullOrEmpty()) {
                            if (themeKey != next) {
                                themeKey = next ?: ""
                                fetchThemeList(isMore = true)
                            }
                        }
                    }
                }
            }
            else -> {
                with(viewModel) {
                    // True only when both flags are exactly true; a null flag counts as false.
                    return permissionDenied.value == true && initialFlag.value == true
                }
            }
        }
        return Unit
    }
}
