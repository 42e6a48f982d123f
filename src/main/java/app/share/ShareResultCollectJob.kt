/*
 * Shares each textFlow value through KakaoTalk using the kind-3 collector.
 */
package app.share

suspend fun collectShareResults(fragment: ShareDialogFragment) {

    fragment.viewModel.textFlow.collect(ShareActionCollector(fragment, 3))

}
