/*
 * Dispatches fragment callbacks by the kind fixed at construction. Kind 0 triggers a back press.
 * Kind 1 handles map events: rendering markers, moving the camera, expanding or collapsing the
 * bottom sheet, opening a region filter picker, or showing the loader. Kind 2 binds the hospital
 * list's view state, and any other kind handles typed events. The SHOW_LOADER case builds a kind-3
 * instance of this same class to observe the shared view model's pending events, so those events
 * reach the typed-event branch.
 */
package hospitalmap2

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import app.common.bundleOf
import app.common.mainViewModel
import app.viewstate.ViewStateBinder
import app.listsheet.ListBottomSheet
import app.logging.AppLog
import app.main.EventTypeHolder
import app.main.TypedEvent
import app.navigation.FragmentBackPressedCallback
import app.selection.SelectionCallback

class HospitalMapClickHandler(
    private val fragment: HospitalMapFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        val b1 = fragment
        when (kind) {
            0 -> {
                FragmentBackPressedCallback(b1, 3).handleOnBackPressed()
            }
            1 -> {
                // A null parameter is ignored, while a non-null value of another type fails the
                // cast with a ClassCastException.
                val mapEvent = param as MapEventType? ?: return
                when (mapEvent.type) {
                    BottomSheetState.RENDER_MARKERS -> {
                        val state = mapEvent.value as HospitalMapState
                        AppLog.tree.d()
                        b1.renderMarkers(state)
                    }
                    BottomSheetState.MOVE_TO, BottomSheetState.SHOW_MY_LOCATION -> {
                        // MOVE_TO and SHOW_MY_LOCATION both carry a CameraPosition, and if
                        // naverMap is still null the event is dropped.
                        val position = mapEvent.value as CameraPosition
                        val map = b1.naverMap
                        if (map != null) {
                            val update = CameraUpdate.scrollAndZoomTo(position.target, position.zoom)
                            update.c = 4
                            update.d = 300L
                            map.moveCamera(update)
                            // Only SHOW_MY_LOCATION also shows the location overlay, placed at the
                            // camera target.
                            if (mapEvent.type == BottomSheetState.SHOW_MY_LOCATION) {
                                val overlay = map.locationOverlay
                                overlay.isVisible = true
                                overlay.position = LatLng(position.target.latitude, position.target.longitude)
                            }
                        }
                    }
                    BottomSheetState.STATE_EXPANDED -> {
                        val behavior = BottomSheetBehavior.from(b1.binding.bottomLayout)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Runs right after the expanded state is requested; the collapse branch
                        // does not call it.
                        b1.updateVisibleRange()
                    }
                    BottomSheetState.STATE_COLLAPSED -> {
                        val behavior = BottomSheetBehavior.from(b1.binding.bottomLayout)
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    BottomSheetState.OPEN_FILTER_PICKER -> {
                        // Each region place becomes an unselected filter cell keyed by its id,
                        // with its name in the filter_open_days string. When regions is null, for
                        // example after FetchHospitalRegionsJob could not read a response, no
                        // sheet is shown.
                        val options = b1.viewModel.regions?.map { place ->
                            FilterTagCell(
                                0L,
                                place.id,
                                FormatResources(R.string.filter_open_days, place.name),
                                false
                            )
                        }
                        if (options != null) {
                            val parentFragmentManager = b1.parentFragmentManager
                            val title = b1.getString(R.string.favorite)
                            val callback = SelectionCallback(b1, 29)
                            // Only one list sheet may be shown at a time
                            if (parentFragmentManager.findFragmentByTag("HospitalMapFragment") == null) {
                                val sheet = ListBottomSheet()
                                sheet.arguments = bundleOf(
                                    "bottom_sheet_title" to title,
                                    "bottom_sheet_list" to options
                                )
                                sheet.onItemSelected = callback
                                sheet.show(parentFragmentManager, "HospitalMapFragment")
                            }
                        }
                    }
                    BottomSheetState.SHOW_LOADER -> {
                        b1.mainViewModel().setLoading(true)
                        val handler = HospitalMapClickHandler(b1, 3)
                        // Existing observers are removed first, so repeated SHOW_LOADER events
                        // don't stack observers that would each handle the same pending event.
                        b1.sharedViewModel.pendingEvent.removeObservers(b1.viewLifecycleOwner)
                        b1.sharedViewModel.pendingEvent.observe(b1.viewLifecycleOwner, Observer { handler(it) })
                    }
                }
            }
            2 -> {
                val loadingType = param as ListLoadingType
                ViewStateBinder.bind(
                    b1.binding.rvHospitals,
                    if (loadingType == ListLoadingType.EMPTY) b1.viewModel.emptyListState else b1.viewModel.listState
                )
            }
            else -> {
                val event = param as TypedEvent
                // Branches on the event type's ordinal: 0 refreshes the view model, 1 forwards the
                // type to the shared view model, and any other ordinal throws.
                when (event.type.ordinal) {
                    0 -> b1.viewModel.refresh()
                    1 -> b1.sharedViewModel.dispatchEvent(EventTypeHolder(event.type))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
