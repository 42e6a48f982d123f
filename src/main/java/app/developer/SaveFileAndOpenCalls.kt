package app.developer

import android.content.Context
import android.os.Environment
import app.imagepicker.AppUtils
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Runs [SaveFileAndOpenJob] for a file picked on the developer screen (DeveloperModeFragmentCallback). */
suspend fun handleSelectedFile(file: File, fragment: DeveloperModeFragment) =
    SaveFileAndOpenJob(file, fragment)()

/**
 * Copies [file] into the app's Downloads folder (same name, replacing an older copy) and returns
 * the copy. No evidence beyond SaveFileAndOpenJob for the folder: the app-specific one needs no
 * storage permission.
 */
suspend fun AppUtils.copyLogToDownloadDir(file: File, context: Context): File = withContext(Dispatchers.IO) {
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
    file.copyTo(File(dir, file.name), overwrite = true)
}

/**
 * Handles the copied file on the developer menu: it is uploaded like a single picked image
 * ([singleImageUploadTask]). No evidence beyond SaveFileAndOpenJob (which runs it on the view
 * model's dispatcher) and the sibling ProcessItemsJob.
 */
class ProcessFileJob(private val file: File, private val viewModel: DeveloperMenuViewModel) {
    suspend operator fun invoke() {
        singleImageUploadTask(viewModel, file)
    }
}
