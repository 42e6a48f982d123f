/*
 * Reads the file paths saved under editFiles and batch-uploads them as Files on the view model's
 * IO dispatcher.
 */
package app.developer

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import kotlinx.coroutines.launch
import java.io.File

suspend fun collectWebsiteNodeJson(
    savedInstanceState: Bundle,
    fragment: DeveloperModeFragment,
) {
    // A missing key gives null, so nothing is launched.
    savedInstanceState.getStringArrayList("editFiles")?.let { files ->
        val fileList = files.map { file -> File(file) }
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            batchImageUploadTask(viewModel, fileList)
        }
    }
}
