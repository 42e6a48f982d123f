package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import java.io.File

/** [DeveloperMenuViewModel.batchImageUploadTask] in the (view model, files) form its callers use. */
internal suspend fun batchImageUploadTask(viewModel: DeveloperMenuViewModel, files: List<File>) =
    viewModel.batchImageUploadTask(files)

/** One picked image uploaded as a review image ([DeveloperMenuViewModel.singleImageReviewUpload]). */
internal suspend fun singleImageUploadTask(viewModel: DeveloperMenuViewModel, file: File) =
    viewModel.singleImageReviewUpload(file)

/** Runs [CollectEndpointListJob] for the picked [items] of [fragment]. */
suspend fun collectEndpointListJob(fragment: DeveloperModeFragment, items: List<*>) =
    CollectEndpointListJob(fragment, items)()
