package app.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import androidx.lifecycle.asLiveData
import app.editor.cells.EditPhotoCard as EditPhotoCardModel
import app.editor.cells.EditorMode
import app.editor.cells.PhotoEditModel
import app.editor.cells.StickerItemCell as StickerItemCellModel
import app.editor.cells.ToolItemCell as ToolItemCellModel
import app.explore.IndexedFlowMapper
import app.photoeditor.EditorFlows as Cg
import app.ui.actions.HomeCallbackAdapter
import kotlinx.coroutines.flow.map as mapFlow
import java.io.File
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.ui.AppViewModel
import app.adapter.createDiffListManager
import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class EditorViewModel constructor(
    val appContext: Context,
    savedStateHandle: SavedStateHandle,
    val resourceManager: LocalizedStringResolver
) : AppViewModel() {
    /**
     * A missing "photoUris" argument gives an editor with no pages rather than failing.
     */
    val photoUris: List<Uri> = savedStateHandle.get<List<Uri>>("photoUris") ?: emptyList()

    /**
     * No replay, so a mode emitted before anything subscribes is lost; the Eagerly started flows
     * below subscribe at construction to avoid that.
     */
    val actionEvents: MutableSharedFlow<EditorMode> = MutableSharedFlow()
    val _actionFlow = actionEvents.asSharedFlow()
    val isToolbarVisible: StateFlow<Boolean> =
        IndexedFlowMapper(_actionFlow, 8).stateIn(viewModelScope, SharingStarted.Eagerly, true) as StateFlow<Boolean>
    val isUndoEnabled: StateFlow<Boolean> =
        IndexedFlowMapper(_actionFlow, 9).stateIn(viewModelScope, SharingStarted.Eagerly, false) as StateFlow<Boolean>
    val isRedoEnabled: StateFlow<Boolean> =
        IndexedFlowMapper(_actionFlow, 10).stateIn(viewModelScope, SharingStarted.Eagerly, false) as StateFlow<Boolean>
    /** Whether there are edits to undo; leaving then asks for confirmation first (BackPressHandler). */
    val hasUndo: StateFlow<Boolean> get() = isUndoEnabled
    val isProcessing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val _isProcessingFlow = isProcessing.asStateFlow()
    // Initial value is a string resource id
    val titleText: StateFlow<Int> =
        Cg.editorTitle(actionEvents, 3).stateIn(viewModelScope, SharingStarted.Eagerly, 2132017547)
    val toolSelector: DiffListManager

    init {
        val items = listOf(
            ToolItemCellModel(EditorMode.BRUSH, _actionFlow.asLiveData(), this::onClickTool),
            ToolItemCellModel(EditorMode.STICKER, _actionFlow.asLiveData(), this::onClickTool),
            ToolItemCellModel(EditorMode.MOSAIC, _actionFlow.asLiveData(), this::onClickTool),
            ToolItemCellModel(EditorMode.CROP, _actionFlow.asLiveData(), this::onClickTool)
        )
        toolSelector = DiffListManager<ToolItemCellModel>(ItemDiffCallback()).also { it.submitList(items, null) }
    }

    val firstBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val _firstBitmapFlow = firstBitmap.asStateFlow()

    val imageItems: DiffListManager

    init {
        val list = ArrayList<EditPhotoCardModel>(photoUris.size)
        for ((index, uri) in photoUris.withIndex()) {
            // Only the first uri is decoded here, synchronously while the view model is built;
            // other pages decode on demand in getBitmapAt.
            if (index == 0) firstBitmap.value = loadBitmap(uri)
            list.add(EditPhotoCardModel(PhotoEditModel(originUri = uri, isEditing = false, updateBitmap = null)))
        }
        imageItems = createDiffListManager(ItemDiffCallback(), list, null)
    }

    fun getBitmapAt(position: Int): Bitmap {
        val item = imageItems.currentList()[position] as EditPhotoCardModel
        // An edited bitmap wins; otherwise the original is decoded again on every call, with no
        // caching.
        return item.editModel.updateBitmap ?: loadBitmap(item.editModel.originUri)
    }

    fun canEditAt(position: Int): Boolean {
        // True only when undo or redo is enabled and this page is mid-edit.
        val toolActive = isUndoEnabled.value || isRedoEnabled.value
        val editModel = (imageItems.currentList()[position] as EditPhotoCardModel).editModel
        return toolActive && editModel.isEditing
    }

    val currentPosition: MutableStateFlow<Int> = MutableStateFlow(0)
    val pageTitle =
        Cg.pageCounter(12, currentPosition, this).stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val stickerEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    val _stickerFlow = stickerEvents.asSharedFlow()
    val overlayEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val _overlayFlow = overlayEvents.asSharedFlow()

    val stickerList = createDiffListManager(
        ItemDiffCallback(),
        Constants.stickers.map { StickerItemCellModel(it.toInt(), HomeCallbackAdapter(1, this, EditorViewModel::class.java, "onClickSticker", "onClickSticker(Lapp/editor/cells/StickerItemCell;)Lkotlinx/coroutines/Job;", 0, 3)) },
        null
    )

    val brushEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val _brushFlow = brushEvents.asSharedFlow()

    val mosaicEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    val _mosaicFlow = mosaicEvents.asSharedFlow()

    val saveEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val _saveFlow = saveEvents.asSharedFlow()

    val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // observeStates runs on the scope's default dispatcher, while the bitmap load runs on IO.
        viewModelScope.launch { observeStates() }
        viewModelScope.launch(Dispatchers.IO) { loadFirstBitmap() }
    }

    fun loadBitmap(uri: Uri): Bitmap {
        return appContext.contentResolver.let { resolver ->
            resolver.openInputStream(uri).use { stream ->
                val raw = BitmapFactory.decodeStream(stream)
                // A second stream is opened because decodeStream has already consumed the first. A
                // missing tag or stream counts as normal orientation.
                val orientation = resolver.openInputStream(uri)?.use { ExifInterface(it) }
                    ?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // Only the three pure rotations are handled; mirrored orientations are returned as
                // decoded.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(raw!!, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(raw!!, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(raw!!, 270f)
                    else -> raw!!
                }
            }
        }
    }

    fun rotateBitmap(source: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degree) }
        // The final true enables filtering while rotating. For 90 and 270 the result has width and
        // height swapped.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun updateEdit(position: Int, bitmap: Bitmap, isEdit: Boolean) {
        // position must be within currentList. A new list is submitted so the diff manager sees a
        // change, and the origin uri carries over unchanged.
        val newList = imageItems.currentList().toMutableList().apply {
            this[position] = EditPhotoCardModel(
                PhotoEditModel(originUri = (this[position] as EditPhotoCardModel).editModel.originUri, isEditing = isEdit, updateBitmap = bitmap)
            )
        }
        imageItems.submitList(newList, null)
    }

    fun onDoneClicked() {
        when {
            // Checked in order: undo enabled saves all pages, otherwise redo enabled saves one,
            // otherwise edits are discarded.
            isUndoEnabled.value -> viewModelScope.launch { saveAll() }
            isRedoEnabled.value -> viewModelScope.launch { saveOne() }
            else -> viewModelScope.launch { discardAll() }
        }
    }

    fun updateCropState(position: Int, isCrop: Boolean) {
        isSaving.value = isCrop
        // Processing stays on after cropping ends if the page can still be edited.
        isProcessing.value = isCrop || canEditAt(position)
    }

    suspend fun resetAction() {
        actionEvents.emit(EditorMode.NONE)
    }

    fun onClickTool(item: ToolItemCellModel): Job {
        return viewModelScope.launch { handleTool(item) }
    }

    // Names the editor screen and its action collectors read (PhotoEditFragment, EditorActionCollector).
    val saveFlow get() = _saveFlow
    val mosaicFlow get() = _mosaicFlow
    val actionFlow get() = _actionFlow
    val brushFlow get() = _brushFlow
    val overlayFlow get() = _overlayFlow
    val stickerFlow get() = _stickerFlow

    /** The bitmap of the page being edited (reloaded from [imageAt] when the page changes). */
    val currentImage: MutableStateFlow<Bitmap?> = MutableStateFlow(firstBitmap.value)

    /** Whether the current page holds edits (recomputed with [isModified] on each mode switch). */
    val modified: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Stores [bitmap] as the page's edited image. */
    fun updateImage(position: Int, bitmap: Bitmap, isEdit: Boolean) = updateEdit(position, bitmap, isEdit)

    /** The page's current image: its edit, else the decoded original. */
    fun imageAt(position: Int): Bitmap = getBitmapAt(position)

    /** The bitmap a page starts its edit from: [uri] decoded as [loadBitmap] does (PhotoUriLoader). */
    fun createEdit(uri: Uri): Bitmap = loadBitmap(uri)

    private fun pageModel(position: Int): PhotoEditModel =
        (imageItems.currentList()[position] as EditPhotoCardModel).editModel

    private fun replacePage(position: Int, model: PhotoEditModel) {
        val newList = imageItems.currentList().toMutableList().apply { this[position] = EditPhotoCardModel(model) }
        imageItems.submitList(newList, null)
    }

    /** True when the page was edited (an edited image was stored for it). */
    fun isModified(position: Int): Boolean = pageModel(position).updateBitmap != null

    /**
     * Marks the page as being edited or not, keeping its image; a page that holds an applied edit
     * stays edited when its tool ends (NONE), so the edit is what the page exports (PhotoEditImageSaver).
     */
    fun setEditing(position: Int, editing: Boolean) =
        replacePage(position, pageModel(position).let { it.copy(isEditing = editing || it.updateBitmap != null) })

    /** Drops the page's edits: back to the original image, not editing. */
    fun resetPage(position: Int) {
        replacePage(position, PhotoEditModel(originUri = pageModel(position).originUri, isEditing = false, updateBitmap = null))
        modified.value = false
    }

    /** The tool cells report the tapped mode itself. */
    fun onClickTool(mode: EditorMode) {
        viewModelScope.launch { actionEvents.emit(mode) }
    }

    /** A sticker tap: tracked, then handed to the screen (stickerFlow). */
    fun onClickSticker(cell: StickerItemCellModel): Job = viewModelScope.launch { trackStickerUse(cell) }

    /** A tool tap: any brush strokes are applied first, then the tool's mode is emitted. */
    private suspend fun handleTool(item: ToolItemCellModel) = emitTypeAfterDelay(item)

    /** On every mode change the editing state is recomputed for the current page. */
    private suspend fun observeStates() {
        _actionFlow.collect { updateCropState(currentPosition.value, isSaving.value) }
    }

    /**
     * Keeps [firstBitmap] on the current page's image; StateFlow replays its value, so page 0 is
     * loaded again at start.
     */
    private suspend fun loadFirstBitmap() {
        currentPosition.collect { index ->
            if (index in imageItems.currentList().indices) firstBitmap.value = getBitmapAt(index)
        }
    }

    /** Done in a drawing mode: the screen saves the drawn image (brushFlow). */
    private suspend fun saveAll() = brushEvents.emit(Unit)

    /** Done in crop mode: the screen applies the crop to the current page (mosaicFlow). */
    private suspend fun saveOne() = mosaicEvents.emit(currentPosition.value)

    /**
     * Done with no tool: the editing ends; the screen exports the pages and hands them back
     * (saveFlow, EditCompleteCollector). No evidence beyond emitSaveEvent, which nothing else calls.
     */
    private suspend fun discardAll() {
        resetAction()
        emitSaveEvent()
    }

    /** Pages may be swiped only while no tool is active. */
    val swipeEnabled: StateFlow<Boolean> =
        _actionFlow.mapFlow { it == EditorMode.NONE }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** The page image is reloaded on a mode switch only while no edit is in progress on it. */
    val reloadRequired: StateFlow<Boolean> =
        isProcessing.mapFlow { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** The sticker cells the sticker sheet shows. */
    val stickers: DiffListManager get() = stickerList

    /** One file per page, in page order: the edited image saved to the cache, or the original file. */
    fun exportEditedFiles(): List<File> =
        imageItems.currentList().mapIndexedNotNull { index, item ->
            PhotoEditImageSaver.prepareCropSource((item as EditPhotoCardModel).editModel, index, appContext)
        }

    /** Leaves the current tool without applying it: back to no mode (SwitchAction 21). */
    fun cancelEdit() {
        viewModelScope.launch { resetAction() }
    }

    /**
     * Whether the editor hit a network error, in which case back leaves at once (BackPressHandler).
     * The editor works on local images and nothing here sets it: no evidence beyond BackPressHandler.
     */
    val isNetworkError: StateFlow<Boolean> = MutableStateFlow(false)

    /** Signal sent before waiting for readiness (EmitSecondFlowContinuation): no evidence beyond that caller of who listens. */
    val secondFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Signal sent before waiting for readiness (EmitFirstFlowContinuation): no evidence beyond that caller of who listens. */
    val firstFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * Suspends until the editor is ready, i.e. the first page's bitmap is loaded ([firstBitmap]):
     * no evidence beyond ViewModelAwaitContinuation / EmitSecondFlowContinuation.
     */
    suspend fun awaitReady() {
        firstBitmap.first { it != null }
    }

    /**
     * Suspends until the page list has been committed again after an edit (ReplaceItem calls it right
     * after [updateEdit]): no evidence beyond that caller.
     */
    suspend fun awaitRefresh() {
        // With no adapter attached nothing commits, so there is nothing to wait for.
        if (imageItems.listAdapter == null) return
        suspendCancellableCoroutine<Unit> { cont ->
            imageItems.submitList(imageItems.currentList(), Runnable { if (cont.isActive) cont.resume(Unit) })
        }
    }
}
