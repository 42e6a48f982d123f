/*
 * Emits the given cell's description on the view model's stringFlow.
 */
package app.developer

suspend fun emitDescriptionChange(viewModel: DeveloperMenuViewModel, item: DeveloperDefaultMenuCell) {
    viewModel.stringFlow.emit(item.description)
}
