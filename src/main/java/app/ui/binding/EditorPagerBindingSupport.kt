package app.ui.binding

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setListItems
import app.list.DiffListManager
import app.photoeditor.EditorViewModel
import app.ui.AppViewModel
import kotlinx.coroutines.flow.StateFlow
import views.ViewHolders

/*
 * What EditorPagerBinding reads from the photo editor's view model, under the names of its version
 * of the screen.
 */

/** "n/m" of the page shown. */
val EditorViewModel.summaryState: StateFlow<String> get() = pageTitle

/** The title's string resource (original photos / edit). */
val EditorViewModel.titleState: StateFlow<Int> get() = titleText

/** The crop tool is open: the crop view and its rotate button show. */
val EditorViewModel.loadingState: StateFlow<Boolean> get() = isRedoEnabled

/** A drawing tool (brush, sticker, mosaic) is open: the editor view and its buttons show. */
val EditorViewModel.isProcessingState: StateFlow<Boolean> get() = isUndoEnabled

val EditorViewModel.firstBitmapState: StateFlow<Bitmap?> get() = _firstBitmapFlow

val EditorViewModel.isSavingState: StateFlow<Boolean> get() = isSaving

val EditorViewModel.toolbarVisibleState: StateFlow<Boolean> get() = isToolbarVisible

/** The tool list under the pages. */
val EditorViewModel.pageItems: DiffListManager get() = toolSelector

/** The photo cards (pages). */
val EditorViewModel.itemList: List<Any> get() = imageItems.currentList()

/** The rows a list manager holds now. */
val DiffListManager.items: List<Any> get() = currentList()

/** The shared data-binding row holder factory the page adapters use. */
val ViewHolders.defaultSerializer get() = viewHolderContainer

/** A two-button dialog whose positive button runs [onPositiveClick]. */
fun AppViewModel.showTwoButtonDialog(
    message: String,
    positiveText: String,
    negativeText: String,
    onPositiveClick: () -> Any?,
) = showTwoButtonDialog(message = message, confirm = positiveText, cancel = negativeText, onConfirm = { onPositiveClick(); Unit })

/** Shows [items] (a list manager) in the list, as the list binding adapters do. */
fun RecyclerView.setListItems(items: DiffListManager?) = setListItems(this, items)
