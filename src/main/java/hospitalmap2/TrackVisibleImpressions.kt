/*
 * Finds the map list's hospital card whose template equals the given hospital, stores the visible
 * range on it, and logs an impression for each event cell index in that range. If no card matches,
 * nothing is stored or logged.
 */
package hospitalmap2

import ui.hospital.card.HospitalWithEventsCard as HospitalWithEventsCardModel
import app.mypage.currentList
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlinx.coroutines.flow.update

fun trackVisibleImpressions(viewModel: HospitalMapViewModel, hospital: HospitalContent, range: IntRange) {
    val hospitalCard = viewModel.listManager.currentList
        .filterIsInstance<HospitalWithEventsCardModel>()
        .firstOrNull { it.template == hospital }

    if (hospitalCard != null) {
        hospitalCard.visibleIndexRange.update { range }

        // Log an impression for every event cell in the visible range.
        for (idx in range) {
            // Every index in range must exist in eventCells and hold an
            // EventMediumVerticalCellWithBorderCell, or the lookup or cast throws.
            val eventModel = (hospitalCard.eventCells.currentList[idx] as EventMediumVerticalCellWithBorderCell).item
            viewModel.logAttributionEvent(
                AttributionKeys.CPM_HospitalEventViewAtMap,
                eventModel.impressionProperty,
                null,
                false
            )
        }
    }
}
