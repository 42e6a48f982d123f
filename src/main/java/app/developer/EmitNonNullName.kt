/*
 * Emits the name on stringFlow; a null name throws NullPointerException.
 */
package app.developer

suspend fun emitNonNullName(viewModel: DeveloperMenuViewModel, name: String?) {
    viewModel.stringFlow.emit(name!!)
}
