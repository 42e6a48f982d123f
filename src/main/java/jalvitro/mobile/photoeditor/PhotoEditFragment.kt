/*
 * Hosts the photo editor screen. onViewCreated builds an ImageEditor over the binding's editor
 * view and registers this fragment as its listener. It then sets up two initially disabled
 * buttons, a hidden bottom sheet and the pager, and starts collecting the view model's save,
 * mosaic, action, brush, overlay and sticker flows. The companion forwards outside calls to
 * applyBottomSheetMode, updateButtonsEnabled and the observers. These depend on mPhotoEditor and
 * mBehavior, which are lateinit and set only in onViewCreated. Button states are recomputed from
 * the editor's local layer and redo stack whenever the editor reports changed views.
 */
package jalvitro.mobile.photoeditor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.adapters.ClickDispatcher
import androidx.activity.OnBackPressedCallback as BackPressedHandler
import app.editor.builder.GraphicManagerParams
import app.editor.cells.EditorMode
import app.editor.node.ImageEditor
import app.editor.node.ViewStackController
import editor.OnPhotoEditorListener
import app.lifecycle.observeFlow
import app.lifecycle.observeInit
import app.photoeditor.EditCompleteCollector
import app.photoeditor.EditorActionCollector
import app.photoeditor.EditorViewModel
import app.photoeditor.HiltFragmentBase
import app.photoeditor.PageChangeListener
import app.photoeditor.UndoRedoClickListener
import app.ui.actions.BackPressHandler
import app.ui.binding.AbstractPhotoEditorBinding
import app.editor.node.DrawingController as K1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PhotoEditFragment : HiltFragmentBase(), OnPhotoEditorListener {

    val viewModel: EditorViewModel by viewModels()
    /**
     * Navigation requests go to the same view model that the editor flows come from.
     */
    override val navigator get() = viewModel

    /**
     * Assigned in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPhotoEditor: ImageEditor

    lateinit var mBehavior: BottomSheetBehavior<*>

    /**
     * Read from the pager on every access, so it follows page swipes without being stored.
     */
    val currentPageIndex: Int
        get() = (binding as AbstractPhotoEditorBinding).pager.currentItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding as AbstractPhotoEditorBinding
        super.onViewCreated(view, savedInstanceState)

        val context = this.requireContext()
        binding.photoEditorView.let {
            // The parameters take the editor view together with its source image and drawing view,
            // so the editor draws into views already in the layout.
            val params = GraphicManagerParams(context, it, it.source, it.drawingView)
            mPhotoEditor = ImageEditor(params)
        }

        // The fragment receives callbacks from the editor and from both the undo and redo
        // controllers. The casts throw ClassCastException if either controller is not a
        // ViewStackController.
        mPhotoEditor.apply {
            setOnPhotoEditorListener(this@PhotoEditFragment)
            (redoController as ViewStackController).setStampEditorListener(this@PhotoEditFragment)
            (undoController as ViewStackController).setStampEditorListener(this@PhotoEditFragment)
        }
        binding.fourthImage.apply {
            // Starts disabled; updateButtonsEnabled enables it once the editor's local layer has
            // entries.
            isEnabled = false
            setOnClickListener(UndoRedoClickListener(this@PhotoEditFragment, 0))
        }
        binding.thirdImage.apply {
            // Starts disabled until the editor's redo stack is non-empty.
            isEnabled = false
            setOnClickListener(UndoRedoClickListener(this@PhotoEditFragment, 1))
        }
        binding.secondImage.setOnClickListener(ClickDispatcher(binding, 26))

        // Hideable and hidden at first; applyBottomSheetMode is the only code here that expands
        // it.
        mBehavior = BottomSheetBehavior.from(binding.layout).apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding.pager.registerOnPageChangeCallback(PageChangeListener(this))

        // Observers
        viewLifecycleOwner.lifecycleScope.let { owner ->
            observeInit(owner) { observeCanUndo() }
            // Collection runs in the view lifecycle scope, so every collector is cancelled when
            // the view is destroyed. Each call below collects one view model flow.
            observeFlow(owner) { observeSelectedTool() }
            observeFlow(owner) { observeStickers() }
            observeFlow(owner) { observeTextTool() }
            observeFlow(owner) { observeDrawingTool() }
            observeFlow(owner) { observeBrushTool() }
        }
    }

    /**
     * Each read of this property creates a new handler.
     */
    override val onBackPressedCallback: BackPressedHandler get() {
        return BackPressHandler(this, 14)
    }

    fun resetCropView() {
        val binding = this.binding as AbstractPhotoEditorBinding
        binding.cropView.apply {
            resetCropRect()
        }
    }

    /**
     * fourthImage is enabled when the local layer has at least one entry, and thirdImage when the
     * redo stack does. For example, two layers and an empty redo stack enable fourthImage only.
     * The same layer check is passed to the view model as the crop state of the current page.
     */
    fun updateButtonsEnabled() {
        val binding = this.binding as AbstractPhotoEditorBinding
        val hasMasks = mPhotoEditor.graphicManagerParams.localLayer.size > 0
        binding.fourthImage.isEnabled = hasMasks
        binding.thirdImage.isEnabled = (mPhotoEditor.redoController as ViewStackController).size() > 0
        val hasStamps = mPhotoEditor.graphicManagerParams.localLayer.size > 0
        viewModel.updateCropState(currentPageIndex, hasStamps)
    }

    /** The editor's layers changed (added, undone, redone): refresh the undo/redo buttons. */
    override fun onEditorViewsChanged() = updateButtonsEnabled()

    /**
     * A tool mode (brush, crop, sticker, mosaic) was set up: the current page is now being edited.
     * EditorActionCollector calls this for every mode but NONE, which ends editing for the page.
     */
    fun onModeApplied() = viewModel.setEditing(currentPage(), true)

    /** The pager's current page (what the editor's action collectors work on). */
    fun currentPage(): Int = currentPageIndex

    companion object {
        /** The init-time observer step (app.photoeditor.EditorInitTask): the editor's save events. */
        suspend fun observeEditorEvents(fragment: PhotoEditFragment) = fragment.observeCanUndo()

        /** Applies a mode switch to the editor (EditorActionCollector): editing off and the sheet per mode. */
        fun setMode(fragment: PhotoEditFragment, mode: EditorMode) = fragment.applyBottomSheetMode(mode)

        /** The page image changed (crop, save, reset): refresh the undo/redo buttons from the editor. */
        fun onImageChanged(fragment: PhotoEditFragment) = fragment.updateButtonsEnabled()

        /** Java-callable form of [PhotoEditFragment.observeCanUndo] for its continuation (app.photoeditor.FragmentActionContinuation). */
        @JvmStatic
        suspend fun observeCanUndo(fragment: PhotoEditFragment) = fragment.observeCanUndo()

        /** Java-callable form of [PhotoEditFragment.observeSelectedTool] for its continuation (app.photoeditor.FragmentStepBContinuation). */
        @JvmStatic
        suspend fun observeSelectedTool(fragment: PhotoEditFragment) = fragment.observeSelectedTool()

        /** Java-callable form of [PhotoEditFragment.observeStickers] for its continuation (app.photoeditor.FragmentStepCContinuation). */
        @JvmStatic
        suspend fun observeStickers(fragment: PhotoEditFragment) = fragment.observeStickers()

        /** Java-callable form of [PhotoEditFragment.observeTextTool] for its continuation (app.photoeditor.FragmentStepDContinuation). */
        @JvmStatic
        suspend fun observeTextTool(fragment: PhotoEditFragment) = fragment.observeTextTool()

        /** Java-callable form of [PhotoEditFragment.observeDrawingTool] for its continuation (app.photoeditor.FragmentStepEContinuation). */
        @JvmStatic
        suspend fun observeDrawingTool(fragment: PhotoEditFragment) = fragment.observeDrawingTool()

        /** Java-callable form of [PhotoEditFragment.observeBrushTool] for its continuation (app.photoeditor.FragmentStepFContinuation). */
        @JvmStatic
        suspend fun observeBrushTool(fragment: PhotoEditFragment) = fragment.observeBrushTool()
    }

    suspend fun observeCanUndo() {
        // Collects saveFlow into an EditCompleteCollector; collect suspends until the surrounding
        // scope is cancelled.
        viewModel.saveFlow.collect(EditCompleteCollector(this))
    }

    suspend fun observeSelectedTool() {
        // Collects mosaicFlow with argument 0. The observers below follow the same pattern and
        // differ only in flow and argument.
        viewModel.mosaicFlow.collect(EditorActionCollector(this, 0))
    }

    private suspend fun observeStickers() {
        viewModel.actionFlow.collect(EditorActionCollector(this, 1))
    }

    suspend fun observeTextTool() {
        viewModel.brushFlow.collect(EditorActionCollector(this, 2))
    }

    suspend fun observeDrawingTool() {
        viewModel.overlayFlow.collect(EditorActionCollector(this, 3))
    }

    suspend fun observeBrushTool() {
        viewModel.stickerFlow.collect(EditorActionCollector(this, 4))
    }

    fun applyBottomSheetMode(event: EditorMode) {
        // For every mode, editing is switched off and the drawing controller is called before the
        // sheet state changes.
        mPhotoEditor.setEditing(false)
        (mPhotoEditor.drawingController as K1_2).e()
        // Only STICKER expands the sheet; any other mode, NONE included, hides it.
        val state = if (event == EditorMode.STICKER) BottomSheetBehavior.STATE_EXPANDED
                        else BottomSheetBehavior.STATE_HIDDEN
        mBehavior.state = state
    }

    /**
     * Turns both buttons off whatever the editor holds; the next updateButtonsEnabled call
     * recomputes them.
     */
    fun disableEditButtons() {
        val binding = this.binding as AbstractPhotoEditorBinding
        binding.fourthImage.isEnabled = false
        binding.thirdImage.isEnabled = false
    }
}
