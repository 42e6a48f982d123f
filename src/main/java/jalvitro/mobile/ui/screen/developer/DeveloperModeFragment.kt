/*
 * Runs a developer menu screen by connecting its fragment-scoped DeveloperMenuViewModel (the
 * navigator) to two dialog launchers, a camera launcher, toasts, the host activity, bottom sheets
 * and an activity-scoped BrisaVelViewModel. onCreate builds the launchers so their result and
 * cancel callbacks call back into the navigator. onViewCreated then starts one collector per
 * request flow, turning each emission into a launch, a toast, an activity call or a call on the
 * shared view model. Results and loading state from the shared view model flow back into the
 * navigator, as does a fragment result keyed "photoEditComplete".
 */
package jalvitro.mobile.ui.screen.developer

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.view.ViewCompat
import dagger.hilt.android.AndroidEntryPoint
import app.developer.DeveloperMenuViewModel
import app.developer.HiltFragmentBase
import app.developer.showEndpointSheet
import app.developer.showTokenSheet
import app.brisavel.BrisaVelViewModel
import factory.CameraInputDelegateBuilders
import factory.NavigationExecutorBuilders
import kotlinx.coroutines.launch
import picker.CameraInputDelegate
import picker.FragmentNavigationExecutor

@AndroidEntryPoint
class DeveloperModeFragment : HiltFragmentBase() {

    /**
     * Fragment-scoped through viewModels, while developerViewModel below comes from
     * activityViewModels and is shared with the host activity.
     */
    override val navigator by viewModels<DeveloperMenuViewModel>()

    /** The screen's view model (the navigator) under the name its callbacks and collectors read. */
    val viewModel: DeveloperMenuViewModel get() = navigator

    private val developerViewModel: BrisaVelViewModel by activityViewModels()

    lateinit var developerComponent: CameraInputDelegate

    lateinit var optionsDialog: FragmentNavigationExecutor

    lateinit var confirmDialog: FragmentNavigationExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launchers are assigned here, before onViewCreated's collectors call launch() on
        // them; reading a lateinit field before assignment throws.
        val optionsBuilder = NavigationExecutorBuilders.create()
        optionsBuilder.setOnResultListener { result -> navigator.onOptionResult(result) }
        optionsBuilder.setOnCancelListener { navigator.onOptionCancelled() }
        optionsDialog = optionsBuilder.build(this)

        val confirmBuilder = NavigationExecutorBuilders.create()
        // The confirm dialog's result and cancel callbacks both do nothing, so the navigator hears
        // nothing back from it.
        confirmBuilder.setOnResultListener { }
        confirmBuilder.setOnCancelListener { }
        confirmDialog = confirmBuilder.build(this)

        val cameraBuilder = CameraInputDelegateBuilders.create()
        // Camera results and cancellations go back to the navigator, just as the options dialog's
        // do.
        cameraBuilder.setOnResultListener { result -> navigator.onCameraResult(result) }
        cameraBuilder.setOnCancelListener { navigator.onCameraCancelled() }
        developerComponent = cameraBuilder.build(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enables both inset flags and re-dispatches the last known insets to the tracked view
        insetsHandler?.let { handler ->
            handler.applyTopInset = true
            handler.applyBottomInset = true
            // Either the tracked view or the stored insets may be null; in both cases the
            // re-dispatch is skipped and only the flags change.
            val targetView = handler.viewRef.get()
            if (targetView != null) {
                val insets = handler.currentInsets()
                if (insets != null) {
                    ViewCompat.dispatchApplyWindowInsets(targetView, insets)
                }
            }
        }

        // This scope belongs to the view lifecycle, so all collectors below are cancelled when the
        // view is destroyed and started again with a new view.
        val scope = viewLifecycleOwner.lifecycleScope
        // Each flow gets its own coroutine because collect suspends until its flow ends, so a
        // second collect in the same coroutine would never start.
        scope.launch {
            navigator.imagePickerRequest.collect { optionsDialog.launch() }
        }
        scope.launch {
            navigator.confirmRequest.collect { confirmDialog.launch() }
        }
        scope.launch {
            navigator.cameraRequest.collect { developerComponent.launch() }
        }
        scope.launch {
            navigator.toastMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        scope.launch {
            // Errors use LENGTH_LONG, while ordinary messages above use LENGTH_SHORT.
            navigator.errorMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
        scope.launch {
            // Recreating the activity also destroys and rebuilds this fragment.
            navigator.recreateRequest.collect { requireActivity().recreate() }
        }
        scope.launch {
            navigator.finishRequest.collect { requireActivity().finish() }
        }
        scope.launch {
            // This starts a round trip: the request goes to the shared view model, and the
            // collector below passes its brisaVelResult back to the navigator.
            navigator.brisaVelRequest.collect { request -> developerViewModel.startBrisaVel(request) }
        }
        scope.launch {
            developerViewModel.brisaVelResult.collect { result -> navigator.onBrisaVelResult(result) }
        }
        scope.launch {
            // Each loading value from the shared view model is copied into the navigator.
            developerViewModel.loading.collect { isLoading -> navigator.setLoading(isLoading) }
        }
        scope.launch {
            navigator.photoEditRequest.collect { request -> developerViewModel.requestPhotoEdit(request) }
        }
        scope.launch {
            navigator.resetRequest.collect { developerViewModel.reset() }
        }
        scope.launch {
            navigator.tokenSheetRequest.collect { showTokenSheet() }
        }
        scope.launch {
            navigator.endpointSheetRequest.collect { showEndpointSheet() }
        }

        // The key must match the one the photo edit screen uses when it sets its result; the
        // result Bundle is handed to the navigator unchanged.
        setFragmentResultListener("photoEditComplete") { _, result ->
            navigator.onPhotoEditComplete(result)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
