/*
 * Reacts to editor flow emissions according to the kind given at construction: 0 applies the crop
 * view's result, 1 switches to the emitted EditorMode, 2 saves the editor's output into the page,
 * 3 resets the current page, and any other kind inserts the emitted drawable resource as a
 * sticker. Each branch reads and writes shared state through the fragment's view model, photo
 * editor and binding, and several call back into the fragment through setMode, onImageChanged or
 * onModeApplied.
 */
package app.photoeditor

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.editor.cells.EditorMode
import app.ui.binding.AbstractPhotoEditorBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import editor.MultiTouchListener
import extensions.setupStickers
import jalvitro.mobile.photoeditor.PhotoEditFragment
import graphic.Sticker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import shape.BitmapShape
import shape.ShapeBuilder

/**
 * kind picks the branch taken by emit for the life of the instance, and so sets what value must
 * be: an EditorMode for 1, a Number resource id for the catch-all, and ignored for 0, 2 and 3.
 */
internal class EditorActionCollector(private val fragment: PhotoEditFragment, private val kind: Int) : FlowCollector<Any?> {
    /**
     * Leaves any editing mode first, renders the editor to a bitmap with saveAsBitmap, and stores
     * it as the current page with the true flag before the page-changed callback runs.
     */
    suspend fun saveEditedImage() {
        val mode = EditorMode.NONE
        PhotoEditFragment.setMode(fragment, mode)

        val editor = fragment.mPhotoEditor
        val bitmap = editor.saveAsBitmap()
        fragment.viewModel.updateImage(fragment.currentPage(), bitmap, true)
        val photoEditor = fragment.mPhotoEditor
        photoEditor.boxHelper.d(photoEditor.drawingView)
        PhotoEditFragment.onImageChanged(fragment)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val mode = EditorMode.NONE
                PhotoEditFragment.setMode(fragment, mode)
                // If the crop view returns null, the page is left unchanged, but onModeApplied at
                // the end of the branch still runs.
                val croppedImage = (fragment.binding as AbstractPhotoEditorBinding).editImage.croppedImage
                if (croppedImage != null) {
                    fragment.viewModel.updateImage(fragment.currentPage(), croppedImage, true)
                    val photoEditor = fragment.mPhotoEditor
                    photoEditor.boxHelper.d(photoEditor.drawingView)
                    PhotoEditFragment.onImageChanged(fragment)
                }
                fragment.onModeApplied()
            }
            1 -> {
                // A value that is not an EditorMode throws ClassCastException here.
                val mode = value as EditorMode
                val binding = fragment.binding as AbstractPhotoEditorBinding
                // Pager swiping follows the view model's swipeEnabled on every mode change.
                binding.pager.isUserInputEnabled = fragment.viewModel.swipeEnabled.value
                // When a reload is flagged, currentImage is refreshed from the stored bitmap of
                // the visible page.
                if (fragment.viewModel.reloadRequired.value) {
                    val imageModel = fragment.viewModel
                    val imageIndex = fragment.currentPage()
                    imageModel.currentImage.update { imageModel.imageAt(imageIndex) }
                }

                val viewModel = fragment.viewModel
                val index = fragment.currentPage()
                // The modified flag is recomputed for the visible page before the new mode is set.
                viewModel.modified.update { viewModel.isModified(index) }
                PhotoEditFragment.setMode(fragment, mode)
                when (mode) {
                    EditorMode.BRUSH -> {
                        fragment.mPhotoEditor.setBrushDrawingMode(true)
                        // A fresh ShapeBuilder replaces any shape left from a previous mode, such
                        // as the bitmap shape that MOSAIC installs.
                        val shapeBuilder = ShapeBuilder()
                        fragment.mPhotoEditor.drawingView.setCurrentShapeBuilder(shapeBuilder)
                        fragment.onModeApplied()
                    }
                    EditorMode.CROP -> {
                        // Unlike the other modes, onModeApplied runs before the crop view receives
                        // the current page bitmap.
                        fragment.onModeApplied()
                        val cropBinding = fragment.binding as AbstractPhotoEditorBinding
                        val bitmap = fragment.viewModel.imageAt(fragment.currentPage())
                        cropBinding.editImage.setImageBitmap(bitmap)
                    }
                    // Switching to NONE marks the page as no longer being edited and does not call
                    // onModeApplied.
                    EditorMode.NONE -> fragment.viewModel.setEditing(fragment.currentPage(), false)
                    EditorMode.STICKER -> {
                        val adapter = (fragment.binding as AbstractPhotoEditorBinding).rvSticker.adapter
                        // A missing adapter counts as zero items, so the sticker list is filled
                        // only while it is empty and is not set up again on later entries.
                        if ((adapter?.itemCount ?: 0) <= 0) {
                            val recyclerView = (fragment.binding as AbstractPhotoEditorBinding).rvSticker
                            recyclerView.setupStickers(fragment.viewModel.stickers)
                        }
                        fragment.mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        fragment.onModeApplied()
                    }
                    EditorMode.MOSAIC -> {
                        val bitmap = fragment.viewModel.imageAt(fragment.currentPage())
                        fragment.mPhotoEditor.setBrushDrawingMode(true)
                        val shapeBuilder = ShapeBuilder()
                        val photoEditor = fragment.mPhotoEditor
                        // In MOSAIC mode the brush draws with the current page bitmap as its shape.
                        shapeBuilder.shapeType = BitmapShape(bitmap)
                        photoEditor.drawingView.setCurrentShapeBuilder(shapeBuilder)
                        fragment.onModeApplied()
                    }
                }
            }
            2 -> saveEditedImage()
            // Resets the current page: leaves any mode and notifies the image change, then asks
            // the view model to reset that page by index.
            3 -> {
                val mode = EditorMode.NONE
                PhotoEditFragment.setMode(fragment, mode)
                val photoEditor = fragment.mPhotoEditor
                photoEditor.boxHelper.d(photoEditor.drawingView)
                PhotoEditFragment.onImageChanged(fragment)
                val viewModel = fragment.viewModel
                viewModel.resetPage(fragment.currentPage())
            }
            else -> {
                // Any other kind expects a drawable resource id; a value that is not a Number
                // throws ClassCastException.
                val resId = (value as Number).toInt()
                // The sheet is hidden before loading, so it closes even when no bitmap can be made
                // from the resource.
                fragment.mBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                val drawable = ContextCompat.getDrawable(fragment.requireContext(), resId)
                val bitmap = drawable?.toBitmap()
                if (bitmap != null) {
                    val photoEditor = fragment.mPhotoEditor
                    val listener = photoEditor.listener
                    val sourceImage = photoEditor.sourceImage
                    val editorView = photoEditor.photoEditorView
                    val viewState = photoEditor.viewState
                    // Gives the sticker touch handling tied to the editor's view, source image,
                    // listener and view state.
                    val touchListener = MultiTouchListener(editorView, sourceImage, listener, viewState)
                    val graphicManager = photoEditor.graphicManager
                    val sticker = Sticker(editorView, touchListener, viewState, graphicManager)
                    sticker.imageView?.setImageBitmap(bitmap)
                    photoEditor.boxHelper.e()

                    // Centre the sticker in the editor and record it for undo
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    val rootView = sticker.rootView
                    graphicManager.parentView.addView(rootView, params)
                    val managerState = graphicManager.viewState
                    managerState.addedViews.add(rootView)
                    // Adding a new view discards the redo stack, so a later redo cannot restore
                    // views undone before this insertion.
                    if (graphicManager.redoCount() > 0) {
                        managerState.redoViews.clear()
                    }
                    val viewListener = graphicManager.listener
                    if (viewListener != null) {
                        managerState.addedViewsCount()
                        viewListener.onEditorViewsChanged()
                    }
                    // The new sticker becomes the selected view.
                    viewState.currentSelectedView = rootView
                }
            }
        }
    }
}
