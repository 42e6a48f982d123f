package review.write.support

import java.io.File

/**
 * The files handed over for editing ("editFiles", EditFilesLoader) go up as attached photos,
 * one at a time in list order, as [uploadPhotos] does for picked ones.
 */
suspend fun WriteReviewViewModel.loadFiles(files: ArrayList<File>) = uploadPhotos(files)
