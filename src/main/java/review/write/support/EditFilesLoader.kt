package review.write.support

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import java.io.File
import kotlinx.coroutines.launch

/**
 * Turns the "editFiles" paths of the argument bundle into files and hands them to the view model.
 */
class EditFilesLoader(
    private val bundle: Bundle,
    private val fragment: WriteReviewFragment,
) {
    suspend fun load() {
        // A missing "editFiles" key returns without calling the view model.
        val filePaths = bundle.getStringArrayList("editFiles") ?: return
        val files = filePaths.mapTo(ArrayList(filePaths.size)) { File(it) }
        val navigator = fragment.navigator
        // Files load in the navigator's viewModelScope, so load returns right after launching and
        // the loading outlives the caller.
        navigator.viewModelScope.launch { navigator.loadFiles(files) }
    }
}
