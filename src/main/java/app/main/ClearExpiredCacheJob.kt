/*
 * Deletes entries in each configured cache subdirectory whose last change is older than the
 * configured day count; a missing directory makes listFiles return null and is skipped.
 */
package app.main

import jalvitro.mobile.domain.constants.Constants
import java.io.File

internal suspend fun MainViewModel.clearExpiredCache() {
    val context = appContext
    /* ---------- 기존 캐시 청소 ---------- */
    val directories   = Constants.CACHED_IMAGE_DIRECTORIES
    val invalidDays   = Constants.TEMP_CACHE_DIRECTORY_INVALIDATE_DAYS

    val cacheRoot = context.cacheDir
    val now       = System.currentTimeMillis()
    // For 7 days this is 7 * 86,400 * 1000 = 604,800,000 ms.
    val ttlMillis = invalidDays * 24 * 60 * 60 * 1000L

    directories.forEach { relPath ->
        File(cacheRoot, relPath)
            .listFiles()
            ?.forEach { if (now - it.lastModified() > ttlMillis) it.delete() }
    }

}
