/*
 * Deletes the app's cache directory and everything under it, ignoring whether every file was
 * removed, then has the view model show a completion snackbar.
 */
package app.developer


class ClearCacheJob(private val viewModel: DeveloperMenuViewModel) {
    suspend operator fun invoke() {
        val cache = viewModel.context.cacheDir
        if (cache.exists()) {
            cache.deleteRecursively()
        }
        viewModel.showSnackbarMessage("삭제 완료")
    }
}
