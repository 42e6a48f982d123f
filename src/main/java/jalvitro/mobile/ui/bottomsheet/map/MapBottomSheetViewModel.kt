/*
 * Holds the map sheet's position, address and marker LiveData, all unset until something assigns
 * them, plus a CalendarSelectionHelper instance.
 */
package jalvitro.mobile.ui.bottomsheet.map

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.ui.screen.base.BaseViewModel
import helper.CalendarSelectionHelper
import javax.inject.Inject

@HiltViewModel
class MapBottomSheetViewModel @Inject constructor(@ApplicationContext private val appContext: Context) :
    BaseViewModel() {

    val latLngLiveData =
        MutableLiveData<LatLng>()
    val addressLiveData =
        MutableLiveData<String>()
    val markerLiveData =
        MutableLiveData<LatLng>()
    /**
     * markerData is the same object as markerLiveData, not a copy, so a write through either is
     * seen by observers of both. The same holds for mapSource and mapProvider.
     */
    val markerData = markerLiveData

    val mapProvider = CalendarSelectionHelper()
    val mapSource = mapProvider

}
