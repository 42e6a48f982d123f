package app.developer

import java.io.File

/**
 * Uploads the files picked together on the developer screen (CollectEndpointListJob), one at a
 * time, through [batchImageUploadTask]; items that are not files are skipped. No evidence beyond
 * CollectEndpointListJob and DeveloperModeFragmentCallback for more.
 */
class ProcessItemsJob(private val viewModel: DeveloperMenuViewModel, private val items: List<*>) {
    suspend operator fun invoke() {
        viewModel.batchImageUploadTask(items.filterIsInstance<File>())
    }
}
