/*
 * Copies each loadingFlow value to the clipboard, then closes the dialog.
 */
package app.share

internal suspend fun collectShareLinks(fragment: ShareDialogFragment) {
    fragment.viewModel.loadingFlow.collect(ShareActionCollector(fragment, 0))
}
