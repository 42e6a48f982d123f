/*
 * Handles taps on the hospital map's filter controls, one instance per control, with clickType
 * choosing the behaviour. Types 0 and 3 (and any other unlisted value) toggle a filter in
 * mapState, rerun searchEvents with the new state once zoom and location are known, and send an
 * attribution event. Type 1 raises a one-off bottom-sheet event, and type 2 delegates to
 * onFilterButtonClick.
 */
package app.ui.binding

import android.view.View
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.SalesType
import hospitalmap2.HospitalMapSingleEvent
import hospitalmap2.HospitalMapViewModel
import hospitalmap2.MapEventType
import hospitalmap2.copy
import hospitalmap2.salesType
import kotlinx.coroutines.flow.update
import app.logging.Logger2 as AppLog

class MapFilterClickListener(val clickType: Int) : View.OnClickListener {
    @JvmField
    var viewModel: HospitalMapViewModel? = null
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val ts = viewModel!!
                AppLog.log()

                ts.mapState.update {
                    // ALL becomes SALES, and any other value becomes ALL.
                    it.copy(salesType = if (it.salesType == SalesType.ALL) SalesType.SALES else SalesType.ALL)
                }

                // no search until both zoom and location are known
                if (listOf(ts.mapState.value.zoom, ts.mapState.value.location).any { it == null }) return
                // mapState.value is read after update, so the search uses the toggled filter.
                // Attribution is sent only when the search runs.
                ts.searchEvents(
                    ts.mapState.value.location!!,
                    ts.mapState.value.queryKeyword,
                    ts.mapState.value.zoom!!,
                    ts.mapState.value.cameraZoom,
                    null
                )

                ts.sendAttribution(AttributionKeys.SEARCH_YeoshinEventFilterAtMapClick)
            }

            1 -> {
                val vm = viewModel!!
                // emitted and then cleared so it is handled only once
                vm.singleEvent.setValue(HospitalMapSingleEvent(MapEventType.SHOW_REGION_BOTTOMSHEET, null))
                vm.singleEvent.setValue(null)
            }

            2 -> {
                viewModel!!.onFilterButtonClick()
            }

            else -> {
                val ts = viewModel!!
                AppLog.log()

                ts.mapState.update {
                    // true becomes null, and null or false becomes true.
                    it.copy(order = if (it.order == true) null else true)
                }

                // no search until both zoom and location are known
                if (listOf(ts.mapState.value.zoom, ts.mapState.value.location).any { it == null }) return
                ts.searchEvents(
                    ts.mapState.value.location!!,
                    ts.mapState.value.queryKeyword,
                    ts.mapState.value.zoom!!,
                    ts.mapState.value.cameraZoom,
                    null
                )

                ts.sendAttribution(AttributionKeys.SEARCH_AppPurchaseFilterAtMapClick)
            }
        }
    }
}
