/*
 * Copies each page's edit model from imageItems, then returns launchItemLoads' result, run with
 * appContext on the IO dispatcher.
 */
package app.photoeditor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorViewModel.collectUris(): Any? {
    val uris = ArrayList(imageItems.currentList().map { (it as app.editor.cells.EditPhotoCard).editModel })
    return withContext(Dispatchers.IO) {
        launchItemLoads(this, uris, appContext)
    }
}
