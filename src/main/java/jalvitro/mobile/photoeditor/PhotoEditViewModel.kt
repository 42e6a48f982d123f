/*
 * Holds the state of a multi-photo editing screen. Photo URIs come from the saved state, and each
 * becomes a slider row; the first is decoded during construction as the initial preview. Tool taps
 * go through one shared flow, from which the active, brush, mosaic and title states are derived
 * and the selection flag is rechecked. Changing the selected index reloads the preview on the IO
 * dispatcher, preferring a row's edited bitmap over decoding its original. applyMode turns the
 * current mode into a brush, mosaic or reset event, and updateItem swaps a row for its edited
 * result.
 */
package jalvitro.mobile.photoeditor

import app.diff.DiffListAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import app.editor.cells.EditPhotoCard as EditItem
import app.editor.cells.PhotoEditModel as EditModel
import app.editor.cells.StickerItemCell
import app.editor.cells.ToolItemCell
import app.editor.cells.EditorMode as ToolType
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager

/** The rows the slider list currently shows. */
private val <T> DiffListAdapter<T>.items: List<T> get() = currentList()

/** The photo and edit state a slider row holds. */
private val EditItem.model get() = editModel

/** A row's original photo, its edited bitmap (null until edited) and whether it may be edited. */
private val EditModel.uri get() = originUri
private val EditModel.bitmap get() = updateBitmap
private val EditModel.isEnable get() = isEditing

class PhotoEditViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager
) : BaseViewModel() {
    private val context = appContext

    // 전달받은 URI 목록
    val photoUris: List<Uri> =
        savedStateHandle.get<List<Uri>>("photoUris").orEmpty()

    /**
     * With no replay or buffer, an emit reaches only subscribers present at that moment and
     * suspends until each has taken it.
     */
    private val toolEventFlow = MutableSharedFlow<ToolType>()
    val toolEvents = toolEventFlow.asSharedFlow()
    /**
     * True once any tool other than NONE was last emitted; false before the first tap.
     */
    val toolState = toolEvents
        .map { it != ToolType.NONE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isBrushMode = toolEvents
        .map { it == ToolType.BRUSH }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isMosaicMode = toolEvents
        .map { it == ToolType.MOSAIC }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * True while saving, or while a drawing tool is active on a row whose edit flag is set;
     * recomputed only by updateSelection.
     */
    private val selectionFlag = MutableStateFlow(false)
    val selectionState = selectionFlag.asStateFlow()

    // 선택된 도구에 따른 제목 리소스
    val titleText = toolEventFlow
        .map {
            // Tool values not listed fall back to the plain editor title.
            when (it) {
                ToolType.NONE -> R.string.title_photo_edit
                ToolType.STICKER -> R.string.title_photo_edit_sticker
                ToolType.BRUSH -> R.string.title_photo_edit_brush
                ToolType.MOSAIC -> R.string.title_photo_edit_mosaic
                ToolType.CROP -> R.string.title_photo_edit_crop
                else -> R.string.title_photo_edit
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.string.title_photo_edit)

    val toolMenu = DiffListAdapter(ItemDiffCallback()).apply {
        submitList(
            listOf(
                ToolItemCell(ToolType.BRUSH, toolEvents.asLiveData(), ::onClickTool),
                ToolItemCell(ToolType.STICKER, toolEvents.asLiveData(), ::onClickTool),
                ToolItemCell(ToolType.MOSAIC, toolEvents.asLiveData(), ::onClickTool),
                ToolItemCell(ToolType.CROP, toolEvents.asLiveData(), ::onClickTool)
            ),
            null
        )
    }

    // 미리보기 비트맵
    private val previewBitmap = MutableStateFlow<Bitmap?>(null)
    val previewBitmapState: StateFlow<Bitmap?> = previewBitmap.asStateFlow()

    // 슬라이더 이미지 데이터 (첫 번째 이미지는 미리보기로도 사용)
    val editItems = DiffListAdapter(ItemDiffCallback()).apply {
        // Runs in the constructor, so previewBitmap and context must be declared above it, as
        // initializers run in order. Only row 0 is decoded here; every row starts with edit flag
        // false and no bitmap until updateItem replaces it.
        submitList(
            photoUris.mapIndexed { index, uri ->
                if (index == 0) {
                    previewBitmap.value = decodeBitmap(uri)
                }
                EditItem(EditModel(uri, false, null))
            },
            null
        )
    }
    /**
     * Starts at 0, the same row whose bitmap was decoded as the first preview.
     */
    private val selectedIndex = MutableStateFlow(0)

    /**
     * Index 0 of three photos shows "1/3"; the empty string is only the value before the first
     * mapping.
     */
    val selectedTitle = selectedIndex
        .map { index -> "${index + 1}/${photoUris.size}" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val stickerEventFlow = MutableSharedFlow<StickerItemCell>()
    val stickerEvents = stickerEventFlow.asSharedFlow()
    private val stickerChangeFlow = MutableSharedFlow<Unit>()
    val stickerChanges = stickerChangeFlow.asSharedFlow()

    // 스티커 리스트
    val stickerItems = DiffListAdapter(ItemDiffCallback()).apply {
        // Each entry of Constants.stickers gets a cell whose tap is forwarded to stickerEvents.
        submitList(Constants.stickers.map { StickerItemCell(it, ::onClickSticker) }, null)
    }
    private val brushEventFlow = MutableSharedFlow<Unit>()
    val brushEvents = brushEventFlow.asSharedFlow()
    private val mosaicEventFlow = MutableSharedFlow<Unit>()
    val mosaicEvents = mosaicEventFlow.asSharedFlow()
    private val cropEventFlow = MutableSharedFlow<Unit>()
    val cropEvents = cropEventFlow.asSharedFlow()
    val isSaving = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Re-runs updateSelection with the current index and saving flag, so the selection
            // flag is recomputed after each tool change.
            toolEvents.collect { updateSelection(selectedIndex.value, isSaving.value) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO because the preview may be decoded from the content resolver. Setting the
            // same index again emits nothing, since StateFlow skips equal values.
            selectedIndex.collect { index -> previewBitmap.value = loadBitmap(index) }
        }
    }

    fun onClickTool(cell: ToolItemCell): Job = viewModelScope.launch {
        toolEventFlow.emit(cell.type)
    }

    /** The tool cells report the tapped tool itself. */
    fun onClickTool(type: ToolType) {
        viewModelScope.launch { toolEventFlow.emit(type) }
    }

    fun onClickSticker(cell: StickerItemCell): Job = viewModelScope.launch {
        stickerEventFlow.emit(cell)
    }

    /**
     * The saving flag and index are stored before the flag is computed. If isLoading is true, the
     * flag is true whatever the mode or row.
     */
    fun updateSelection(index: Int, isLoading: Boolean) {
        isSaving.update { isLoading }
        selectedIndex.update { index }
        selectionFlag.update { isLoading || isEditable(index) }
    }

    /**
     * The index must lie within the slider rows, or the list lookup throws.
     */
    fun loadBitmap(index: Int): Bitmap {
        val edit = (editItems.items[index] as EditItem).model
        return edit.bitmap ?: decodeBitmap(edit.uri)
    }

    /**
     * Both conditions must hold: with brush mode on but the row's edit flag false, the result is
     * false.
     */
    fun isEditable(index: Int): Boolean {
        val drawing = isBrushMode.value || isMosaicMode.value
        val isEnable = (editItems.items[index] as EditItem).model.isEnable
        return drawing && isEnable
    }

    // 현재 도구 모드에 따라 처리
    fun applyMode() {
        // Brush is checked before mosaic. If neither is active, NONE is emitted, which resets the
        // tool states and the title.
        when {
            isBrushMode.value -> viewModelScope.launch {
                brushEventFlow.emit(Unit)
            }

            isMosaicMode.value -> viewModelScope.launch {
                mosaicEventFlow.emit(Unit)
            }

            else -> viewModelScope.launch {
                emitNone()
            }
        }
    }

    // 기능 상태 리셋
    suspend fun emitNone() {
        toolEventFlow.emit(ToolType.NONE)
    }

    // EXIF 방향 정보에 맞게 회전한 비트맵
    fun decodeBitmap(uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri).use { input ->
            val rawBitmap = BitmapFactory.decodeStream(input)
            val exif = context.contentResolver.openInputStream(uri)?.use { exifInput ->
                ExifInterface(exifInput)
            }
            val orientation = exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // A missing EXIF reader gives a null orientation and falls to the unrotated branch.
            // For ROTATE_90, a 4000x3000 image comes back as 3000x4000.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(rawBitmap!!, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(rawBitmap!!, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(rawBitmap!!, 270f)
                else -> rawBitmap!!
            }
        }

    // 편집 결과 생성, 저장
    fun updateItem(index: Int, bitmap: Bitmap, isEnable: Boolean) {
        // A copy is edited and resubmitted, keeping the row's original URI, so only that row
        // changes in the slider.
        val updated = editItems.items.toMutableList()
        val originUri = (updated[index] as EditItem).model.uri
        updated[index] = EditItem(EditModel(originUri, isEnable, bitmap))
        editItems.submitList(updated, null)
    }

    companion object {
        fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            // The rotation matrix is applied with filtering on, and the returned bitmap is sized
            // to the rotated bounds.
            val matrix = Matrix().apply { postRotate(degrees) }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
