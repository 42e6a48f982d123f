/*
 * Copies the given log file into the download directory through AppUtils, then launches
 * ProcessFileJob on the copy in the view model's scope and dispatcher. The copy runs in the
 * caller's coroutine before the launch, and invoke does not wait for ProcessFileJob.
 */
package app.developer

import androidx.lifecycle.viewModelScope
import app.imagepicker.AppUtils
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import kotlinx.coroutines.launch
import java.io.File

class SaveFileAndOpenJob(private val file: File, private val fragment: DeveloperModeFragment) {

    suspend operator fun invoke() {
        val newFile = AppUtils.copyLogToDownloadDir(file, fragment.requireContext())
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            ProcessFileJob(newFile, viewModel)()
        }
    }
}
