/*
 * Fragment that reloads a shared view model on demand and turns location-permission results into
 * either a location update or a denial event. It registers itself with MainActivity as the result
 * observer in onViewCreated, so onResult can only fire after the view exists. Its view model is
 * scoped to the activity, and while the view is started the fragment forwards each analysisStarts
 * emission to mainViewModel.startFaceAnalysis().
 */
package jalvitro.mobile.ui.screen.ixvinix.skinlogmain

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseToolbarFragment
import base.RefreshListener
import app.ui.lifecycle.launchOnStarted
import dagger.hilt.android.AndroidEntryPoint
import app.brisavel.BrisaVelViewModel
import jalvitro.mobile.R
import jalvitro.mobile.ui.MainActivity
import events.EventType
import app.main.EventTypeHolder
import app.main.ResultListener
import app.main.startFaceAnalysis
import permission.PermissionState
import app.remoteconfig.getLastLocation
import app.ixvinix.async.IxviNixMainViewModel as IxviNixViewModel

@AndroidEntryPoint
class IxviNixMainFragment : app.ui.HiltToolbarFragment(R.layout.fragment_skin_log_main),
    RefreshListener,
    ResultListener {

    val brisaVelViewModel: BrisaVelViewModel by activityViewModels()
    /**
     * Scoped to the activity through ownerProducer, so every fragment in the same activity that
     * asks this way shares one instance, and it outlives this fragment's view.
     */
    private val ixviNixViewModel: IxviNixViewModel by viewModels(ownerProducer = { requireActivity() })
    val viewModel: IxviNixViewModel
        get() = ixviNixViewModel
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).observer = this

        // Any fragment result posted under this key triggers reload(); the result bundle is
        // ignored.
        setFragmentResultListener("result_refresh") { _, _ ->
            refresh()
        }

        // Each flow gets its own coroutine because collect suspends until the flow ends, so a
        // single coroutine would never reach the next collect.
        viewLifecycleOwner.lifecycleScope.also { scope ->
            launchOnStarted(scope) {
                viewModel.uiState.collect { }
            }
            launchOnStarted(scope) {
                viewModel.events.collect { }
            }
            launchOnStarted(scope) {
                viewModel.analysisStarts.collect { mainViewModel.startFaceAnalysis() }
            }
        }
    }

    override fun refresh() {
        viewModel.reload()
    }

    override fun onResult(state: PermissionState) {
        // Guards the require calls below, which throw once the fragment is detached.
        if (!isAdded) return

        when (state) {
            PermissionState.SUCCESS_PERMISSION -> {
                requireContext().run {
                    // A null location produces no update.
                    getLastLocation { location ->
                        location?.let {
                            (activity as MainActivity).viewModel.updateViewLatLng(latitude = it.latitude, longitude = it.longitude)
                        }
                    }
                }
            }

            else -> {
                requireActivity().run {
                    // Report the denial only when the system will no longer show the rationale
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                        mainViewModel.handleEvent(EventTypeHolder(EventType.PERMISSION_LOCATION_DENIED))
                    }
                }
            }
        }
    }

    companion object {}
}
