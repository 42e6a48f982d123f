/*
 * Turns the edited files exported by the fragment's view model into a list of path strings, in the
 * order returned.
 */
package app.photoeditor

import jalvitro.mobile.photoeditor.PhotoEditFragment
import java.io.File

internal class CollectEditFilesTask(
    private val fragment: PhotoEditFragment
) {

    suspend fun run(): List<String> {
        val files: Iterable<File> = fragment.viewModel.exportEditedFiles()
        return files.map { file -> file.path }
    }
}
