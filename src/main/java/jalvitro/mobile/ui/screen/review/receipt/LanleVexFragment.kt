/*
 * Hosts the receipt review screen for LanleVexViewModel, which also acts as its navigator. In
 * onCreate it registers a media picker and an image picker against this fragment, routes their
 * results to the view model's onGalleryResult and onCameraResult, and keeps the returned handlers.
 * Once the view exists it starts three collectors and makes the title bar's back event pop the
 * back stack.
 */
package jalvitro.mobile.ui.screen.review.receipt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import app.imagepicker.ImagePickerLauncher
import app.imagepicker.ImagePickerRequest
import app.imagepicker.MediaPicker
import app.imagepicker.MediaPickerDispatcher
import kotlinx.coroutines.launch
import lanlevex.CollectInfoSheetWhenStarted
import lanlevex.CollectListSheetWhenStarted
import app.consultation.viewmodel.CollectWhenStarted
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel as ReceiptWriteViewModel
import jalvitro.mobile.ui.screen.review.write.getInstance

@AndroidEntryPoint
class LanleVexFragment : app.ui.HiltToolbarFragment(R.layout.fragment_receipt_reveiw) {

    private val viewModel: ReceiptWriteViewModel by viewModels()
    override val navigator: ReceiptWriteViewModel get() = viewModel
    /**
     * Both handlers are lateinit and assigned only in onCreate, so reading either before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cameraResultHandler: ImagePickerRequest
    lateinit var mediaResultHandler: MediaPickerDispatcher
    val maxImageCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mediaPicker = MediaPicker.getInstance()
        mediaPicker.setListener { result -> viewModel.onGalleryResult(result) }
        mediaResultHandler = mediaPicker.register(this)
        val imagePicker = ImagePickerLauncher.getInstance()
        imagePicker.setListener { result -> viewModel.onCameraResult(result) }
        cameraResultHandler = imagePicker.register(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three collectors run in viewLifecycleOwner's scope, so they are cancelled when the
        // view is destroyed and launched anew with each new view.
        viewLifecycleOwner.lifecycleScope.launch { CollectInfoSheetWhenStarted(this@LanleVexFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { CollectListSheetWhenStarted(this@LanleVexFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { CollectWhenStarted(this@LanleVexFragment)() }

        viewModel.titleBarModel.setOnBackEvent { findNavController().popBackStack() }
    }
}
