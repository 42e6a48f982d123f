package hospitalmap2

import app.ui.cell.EventMediumVerticalCellWithBorderCell
import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Logs one CPM_EventViewAtMap impression per event cell in the visible [range] of [items] (the
 * recommended-events list of the map); the Kotlin form of the ImpressionLogger block that
 * FetchMarkersHandler launches. A range of -1 (nothing visible) logs nothing; an item that is no
 * event cell (the centre list's hospital cards log their own, ActionCallback kind 3) logs nothing.
 */
@Suppress("FunctionName")
fun FetchMarkerItems(range: IntRange, items: List<Any?>, viewModel: HospitalMapViewModel) {
    if (range.first == -1 || range.last == -1) return
    for (index in range) {
        val impressionProperty = (items.getOrNull(index) as? EventMediumVerticalCellWithBorderCell ?: continue).item.impressionProperty
        viewModel.logAttributionEvent(AttributionKeys.CPM_EventViewAtMap, impressionProperty, null, false)
    }
}
