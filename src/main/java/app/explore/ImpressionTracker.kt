/*
 * Sends a CPM near-event attribution for every extra-large event cell visible in the first
 * location cards. If the list is shorter than the default card range, only the existing indices
 * are used; for example, a range reaching index 2 with two cards checks cards 0 and 1.
 */
package app.explore

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.component.explore.LocationCard
import app.ui.cell.EventXLargeHorizontalCell

internal suspend fun impressionTracker(locationCards: List<LocationCard>, viewModel: ExploreViewModel) {
  (if (Constants.EventIndexRange.DEFAULT_LOCATION_CARD.last > locationCards.size - 1) locationCards.indices else Constants.EventIndexRange.DEFAULT_LOCATION_CARD).forEach { i ->
    locationCards[i].apply {
      // The visible indices point into the card's eventCell list, and any cell that is not an
      // EventXLargeHorizontalCell is skipped.
      visibleIndexRange.value.forEach { j ->
        if (eventCell.currentList()[j] is EventXLargeHorizontalCell) {
          val impressionProperty = (eventCell.currentList()[j] as EventXLargeHorizontalCell).item.impressionProperty
          viewModel.sendAttribution(
              AttributionKeys.CPM_NearEventViewAtExplore,
              impressionProperty,
          )
        }
      }
    }
  }
}
