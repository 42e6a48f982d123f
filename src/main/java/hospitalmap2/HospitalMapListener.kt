/*
 * Handles a marker click by restoring the previous selection's normal icon, drawing the clicked
 * marker from a selected-state view at the selected z-index, and reporting the hospital to the
 * view model.
 */
package hospitalmap2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.Overlay.OnClickListener as d_2
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HospitalMapListener(
    private val second: Any,
    private val third: Any,
    private val first: Any,
    private val fourth: Any
) : d_2 {

    override fun onClick(overlay: Overlay): Boolean {
        // The constructor arguments are typed Any and cast here, so wrong types fail only when a
        // marker is clicked.
        val fragment = second as HospitalMapFragment
        val selected = fragment.selectedPair
        val content = third as HospitalMapContent
        if (selected != null) {
            (selected.second as Marker?)?.icon = OverlayImage.fromView(selected.first as View)
            (fragment.selectedPair?.second as Marker?)?.zIndex = content.getMarkerPriority()
        }
        val marker = fourth as Marker
        // The pair keeps the unselected view with its marker, so the next click can rebuild this
        // marker's normal icon.
        fragment.selectedPair = Pair(first as View, marker)
        val markerView = fragment.createMarkerView(content, true)
        marker.icon = OverlayImage.fromView(markerView)
        marker.zIndex = HospitalMapContent.MarkerPriority.SELECTED.getValue()
        val viewModel = fragment.viewModel
        viewModel.isSelected.update { true }
        viewModel.viewModelScope.launch { viewModel.selectHospital(content) }
        // Returns true to consume the click.
        return true
    }
}
