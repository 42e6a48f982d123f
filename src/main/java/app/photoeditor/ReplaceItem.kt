/*
 * Reloads one photo's bitmap into that index's edit, then awaits a refresh.
 */
package app.photoeditor

internal suspend fun EditorViewModel.replaceItem(index: Int) {
    val photoUris = this.photoUris
    val bitmap = loadBitmap(photoUris[index])
    updateEdit(index, bitmap, false)
    awaitRefresh()
}
