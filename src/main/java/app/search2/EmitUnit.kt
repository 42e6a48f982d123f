/*
 * Signals a navigation request by emitting Unit on navigationEvents.
 */
package app.search2

suspend fun EmitUnit(viewModel: SearchViewModel) {
    viewModel.navigationEvents.emit(Unit)
}
