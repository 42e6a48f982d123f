package app.main

import jalvitro.mobile.domain.constants.Constants

/** Cache sub-directories that hold picked and edited images (see ImagePickerLauncher, PhotoEditImageSaver). */
val Constants.CACHED_IMAGE_DIRECTORIES: List<String>
    get() = listOf("/tmpImages/")

/** Files in the cached image directories older than this many days are deleted at startup. */
val Constants.TEMP_CACHE_DIRECTORY_INVALIDATE_DAYS: Int
    get() = 7
