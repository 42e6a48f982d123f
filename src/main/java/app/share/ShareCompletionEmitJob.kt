/*
 * Emits Unit on shareCompletedFlow, which the kind-2 collector shows as a notice.
 */
package app.share

suspend fun emitShareCompletion(viewModel: ShareContextsViewModel) {
    viewModel.shareCompletedFlow.emit(Unit)
}
