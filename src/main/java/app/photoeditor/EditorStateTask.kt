/*
 * A suspend function of a coroutine scope that ignores the scope and resets the view model's
 * action.
 */
package app.photoeditor

import jalvitro.mobile.photoeditor.PhotoEditFragment
import kotlinx.coroutines.CoroutineScope

class EditorStateTask(
    private val fragment: PhotoEditFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.resetAction()
    }
}
