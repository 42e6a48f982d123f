/*
 * Starts one async PhotoEditImageSaver per item in the given scope, each given its list index,
 * then awaits every job and returns only the non-null results.
 */
package app.photoeditor

import android.content.Context
import app.core.awaitJobs
import app.editor.cells.PhotoEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun EditorViewModel.launchItemLoads(scope: CoroutineScope, items: ArrayList<PhotoEditModel>, context: Context): List<*> {
    val itemJobs = items.mapIndexed { itemIndex, item ->
        scope.async(block = PhotoEditImageSaver(item, itemIndex, context))
    }

    return awaitJobs(itemJobs).filterNotNull()
}
