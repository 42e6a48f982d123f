/*
 * Finishes editing each time a Unit is emitted: edited file paths are gathered, published as the
 * photoEditComplete fragment result under editFiles, and the dialog host then navigates up.
 */
package app.photoeditor

import app.core.BundleFactory
import androidx.fragment.app.setFragmentResult
import jalvitro.mobile.photoeditor.PhotoEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dialoghost.DialogHostResolver

internal class EditCompleteCollector(private val fragment: PhotoEditFragment) :
    FlowCollector<Unit> {
    suspend fun onEditComplete() {
        // The export runs on the IO dispatcher; setting the result and navigating then continue on
        // the caller's context.
        val list = withContext(Dispatchers.IO) {
            CollectEditFilesTask(fragment).run()
        }

        fragment.setFragmentResult(
            "photoEditComplete",
            BundleFactory.of(
                Pair("editFiles", list)
            )
        )
        DialogHostResolver.resolve(fragment).navigateUp()
    }

    override suspend fun emit(value: Unit) {
        onEditComplete()
    }
}
