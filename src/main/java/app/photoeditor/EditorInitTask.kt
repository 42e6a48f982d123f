/*
 * Starts the fragment's observation of editor events when run.
 */
package app.photoeditor

import jalvitro.mobile.photoeditor.PhotoEditFragment

internal class EditorInitTask(private val fragment: PhotoEditFragment) {
    suspend fun run() {
        PhotoEditFragment.observeEditorEvents(fragment)
    }
}
