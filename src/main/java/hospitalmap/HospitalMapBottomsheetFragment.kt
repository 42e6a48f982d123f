/*
 * Shows a bottom sheet with a Naver map for the one hospital given in the fragment arguments.
 * onViewCreated expands the sheet, binds the view model, copies the title and hospital template
 * from the arguments into its LiveData, adds or reuses a child MapFragment and asks for the map,
 * which onMapReady stores. It then observes mapState and events, and 300 ms later posts a
 * MOVE_CAMERA event carrying the template into eventData, the same object as events.
 */
package hospitalmap

import androidx.databinding.ViewDataBinding
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import app.listsheet.ActionCallback
import app.explore.ui.FunctionObserver
import app.listsheet.LambdaDispatcher
import app.ui.binding.TextPairBinding
import app.ui.layout.BottomSheetBindingFragment

import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback

import dagger.hilt.android.AndroidEntryPoint

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.HospitalTemplate

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HospitalMapBottomsheetFragment : BottomSheetBindingFragment<ViewDataBinding>(
    2131558459
), OnMapReadyCallback {

    /**
     * Returns the one lazily created view model, so model, vm and cameraViewModel below all refer
     * to the same instance.
     */
    private fun provideViewModel(): HospitalMapBottomsheetViewModel {
        return viewModel
    }

    private val viewModel: HospitalMapBottomsheetViewModel by viewModels()

    /**
     * The opener's answer listener (ReservationHospitalClickHandler sets it): the sheet's confirm
     * reports true and its cancel false (LambdaDispatcher kind 2), then the sheet is dismissed.
     */
    var listener: app.ui.layout.ItemClickListener? = null

    /** The answer listener under the name the confirm/cancel dispatch reads. */
    val pendingBinding: app.ui.layout.ItemClickListener? get() = listener


    /**
     * Set only in onMapReady; reading it earlier throws because it is lateinit.
     */
    lateinit var naverMap: NaverMap

    override fun onMapReady(map: NaverMap) {
        naverMap = map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandSheet()

        val binding = this.binding as TextPairBinding
        binding.setModel(provideViewModel())

        val title = arguments?.getString("bottom_sheet_title")
        // API 33 and later use the typed getParcelable; older versions use the untyped call with
        // an as? cast, so a value of the wrong type becomes null.
        val hospitalTemplateData = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("bottom_sheet_hospital_template", HospitalTemplate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("bottom_sheet_hospital_template") as? HospitalTemplate
            }
        }

        val viewModel = provideViewModel()


        // Throws if the arguments lack the template or it is not a HospitalTemplate, so openers
        // must always pass one; a missing title becomes an empty string.
        viewModel.templateData.value = (hospitalTemplateData!!)
        viewModel.title.value = (title ?: "")

        // A child fragment restored with this view is reused, so a second MapFragment is not
        // stacked in the same container.
        var existingMapFragment =
            childFragmentManager.findFragmentById(R.id.hospital_map_fragment_bottom_sheet) as MapFragment?

        if (existingMapFragment == null) {
            existingMapFragment = MapFragment()
            // Does not throw if the state was already saved, but then the add may be lost.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.hospital_map_fragment_bottom_sheet,
                    existingMapFragment
                )
                .commitAllowingStateLoss()
        }

        // Deliver the map right away if it is ready, otherwise queue this callback
        existingMapFragment.getMapAsync(this)

        val vm = provideViewModel()

        // Both observers are bound to the view's lifecycle and are removed when the view is
        // destroyed.
        vm.mapState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                1,
                LambdaDispatcher(
                    this,
                    2
                )
            )
        )

        vm.events.observe(
            viewLifecycleOwner,
            FunctionObserver(
                1,
                ActionCallback(
                    1,
                    this,
                    vm
                )
            )
        )

        val cameraViewModel = provideViewModel()
        // Runs in viewModelScope, not the view's scope, so it is cancelled only when the model is
        // cleared; the template is read after the delay.
        cameraViewModel.viewModelScope.launch {
            delay(300L)
            cameraViewModel.eventData.setValue(
                HospitalMapBottomsheetEvent(
                    HospitalMapBottomsheetEvent.HospitalMapBottomsheetEventEnum.MOVE_CAMERA,
                    cameraViewModel.templateData.value
                )
            )
        }

    }
}
