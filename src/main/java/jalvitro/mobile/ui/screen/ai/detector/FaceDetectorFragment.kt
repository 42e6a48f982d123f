/*
 * Runs a front-camera preview whose frames go to a face-mesh analyzer that draws into the layout's
 * overlay, and handles photo capture and an image picker started when the view is created. Dagger
 * Hilt plumbing comes first: onAttach builds the context wrapper once through
 * ensureComponentManager, then injects once, guarded by injected. onViewCreated builds the
 * analyzer, hands it with the shared selector and executor to CameraPreviewManager, and attaches
 * the capture callbacks. A capture result writes the file path into the activity-scoped view
 * model, clears isBusy and posts navigation. A failed capture only clears isBusy.
 */
package jalvitro.mobile.ui.screen.ai.detector

import analyzer.FaceMeshAnalyzer
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.actions.BackPressHandler
import app.ui.BaseFragment
import camera.CameraPreviewManager
import app.binding.adapters.ClickDispatcher as FragmentClickListener
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ui.binding.CameraPreviewBinding as FragmentFaceDetectorBinding
import detection.FaceMeshCallback
import facedetector.FaceDetectorFragmentInjector
import facedetector.FaceDetectorListener
import facedetector.FaceDetectorStateCollector
import facedetection.FaceDetectorViewModel
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay
import dialoghost.DialogHostResolver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.imagepicker.ImagePickerLauncher

class FaceDetectorFragment :
    BaseFragment(2131559085),
    GeneratedComponentManager<Any> {
    /**
     * Wrapper that getContext returns instead of the base context; stays null until the first
     * attach and is then created only once.
     */
    var componentManager: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone; set
     * together with the wrapper in ensureComponentManager.
     */
    var contextAvailable = false
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    @Volatile
    var generatedComponentCache: FragmentComponentManager? = null
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps injection to a single
     * pass.
     */
    var injected = false

    val componentLock = Any()

    val viewModel: FaceDetectorViewModel by viewModels()
    /**
     * A single thread runs camera analysis in order; the executor belongs to the fragment rather
     * than its view, so it outlives view recreation and is shut down only in onDestroy.
     */
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    lateinit var cameraPreviewManager: CameraPreviewManager
    lateinit var faceMeshAnalyzer: FaceMeshAnalyzer
    /**
     * The same selector goes to both the analyzer and the preview manager, so both work from the
     * front camera.
     */
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as FaceDetectorFragmentInjector).let { }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val m = componentManager
        // A fragment whose wrapper was made for one activity must not be attached to another;
        // checkState throws IllegalStateException in that case.
        Preconditions.checkState(m == null || FragmentComponentManager.findActivity(m) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as FaceDetectorFragmentInjector).let { }
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated by this fragment receive the Hilt context wrapper instead of the plain
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: android.view.View, bundle: Bundle?) {
        val binding = this.binding as FragmentFaceDetectorBinding
        super.onViewCreated(view, bundle)

        binding.btnBack.setOnClickListener(FragmentClickListener(this, 27))

        DialogHostResolver.collect(this, viewLifecycleOwner.lifecycleScope, FaceDetectorStateCollector(this, null))

        val context = requireContext()
        val faceMeshDetector = navigator.faceMeshDetector
        val graphicOverlay: GraphicOverlay = binding.graphicOverlay
        val ivFaceGuideLine: AppCompatImageView = binding.ivFaceGuideLine
        val callback = FaceMeshCallback(this, 24)

        // All analyzer fields are filled before the analyzer reaches CameraPreviewManager, which
        // receives the finished object.
        val analyzer = FaceMeshAnalyzer()
        analyzer.context = context
        analyzer.faceMeshDetector = faceMeshDetector
        analyzer.graphicOverlay = graphicOverlay
        analyzer.ivFaceGuideLine = ivFaceGuideLine
        analyzer.cameraSelector = cameraSelector
        analyzer.callback = callback

        faceMeshAnalyzer = analyzer

        // Bound to viewLifecycleOwner, so the camera follows the view's lifecycle, not the
        // fragment's.
        cameraPreviewManager = CameraPreviewManager(
            requireContext(),
            viewLifecycleOwner,
            binding.previewView,
            cameraSelector,
            faceMeshAnalyzer,
            cameraExecutor
        )
        cameraPreviewManager.onCaptured = { file -> onPhotoCaptured(file) }
        cameraPreviewManager.onCaptureFailed = { onPhotoCaptureFailed() }

        val imagePickerLauncher = ImagePickerLauncher.instance
        imagePickerLauncher.onSuccessListener = FaceDetectorListener(this, 0)
        imagePickerLauncher.onFailureListener = FaceDetectorListener(this, 1)
        // launch returns an action, which is invoked at once, so the picker opens whenever the
        // view is created.
        imagePickerLauncher.launch(this, false).invoke()
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (generatedComponentCache == null) {
            synchronized(componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentCache!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only after the base context is gone while the fix flag is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so viewModels() in this fragment is resolved through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    fun showErrorDialog() {
        navigator.showDialog(
            title = requireContext().getString(2132017230),
            description = requireContext().getString(2132017234),
            cta = requireContext().getString(2132017534),
            onCta = FaceDetectorListener(this, 2)
        )
    }

    /** The camera as facedetection.FaceDetectorAction names it. */
    val cameraManager: CameraPreviewManager get() = cameraPreviewManager

    /**
     * The photo becomes the input of the activity's face analysis (its file path), and the analyses
     * loading screen opens on it (its EXTRA_FACE_FILE_PATH argument, which starts the upload); no
     * evidence beyond DispatchCollector kind 27 and AnalysesLoadingViewModel.facePath. The capture
     * button is enabled again.
     */
    fun onPhotoCaptured(file: java.io.File) {
        // Activity-scoped, so this is the same instance other fragments of the activity read; copy
        // keeps every other field of the state and replaces only filePath.
        val analysisViewModel by activityViewModels<app.brisavel.BrisaVelViewModel>()
        val state = analysisViewModel.uiState.value
        analysisViewModel.updateUiModel(state.copy(common = state.common.copy(filePath = file.path)))
        viewModel.isBusy.value = false
        app.dialog.EventBus.post(app.dialog.MoveAction(jalvitro.mobile.R.id.action_to_analyses_loading, androidx.core.os.bundleOf("EXTRA_FACE_FILE_PATH" to file.path)))
    }

    /** no evidence beyond DispatchCollector kind 27: a failed capture enables the capture button again. */
    fun onPhotoCaptureFailed() {
        viewModel.isBusy.value = false
    }

    override val onBackPressedCallback get() = BackPressHandler(this, 17)

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued analysis tasks finish but accepts no new ones.
        cameraExecutor.shutdown()
    }

    override val navigator: FaceDetectorViewModel get() {
        return viewModel
    }

    /**
     * Idempotent: the wrapper and contextAvailable are computed together, only on the first call
     * that finds no wrapper.
     */
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
