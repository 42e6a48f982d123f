package app.photoeditor

import jalvitro.mobile.photoeditor.PhotoEditFragment

class EditorStateTask(
    private val fragment: PhotoEditFragment
) {

    /**
     * Lets restoring the view model state run as a suspend step.
     */
    suspend fun run() {
        fragment.viewModel.restoreState()
    }
}
