/*
 * Opens the system share sheet for each labelFlow value.
 */
package app.share

internal suspend fun collectShareStatuses(fragment: ShareDialogFragment) {
    fragment.viewModel.labelFlow.collect(ShareActionCollector(fragment, 1))

}
