/*
 * Emits only the share text on the view model's shared event flow.
 */
package app.receipt.upload

import jalvitro.mobile.domain.model.ui.share.ShareComposition

suspend fun shareTextEmitter(viewModel: WebViewModel, shareObject: ShareComposition) {
    viewModel.eventSharedFlow.emit(shareObject.shareText)
}
