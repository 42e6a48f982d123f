/*
 * Posts a notice through the kind-2 collector each time shareCompletedFlow emits.
 */
package app.share

suspend fun collectShareErrors(fragment: ShareDialogFragment) {

    fragment.viewModel.shareCompletedFlow.collect(ShareActionCollector(fragment, 2))

}
