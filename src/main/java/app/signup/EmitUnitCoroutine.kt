/*
 * Emits one Unit into eventFlow, waiting until every active collector has received it.
 */
package app.signup

suspend fun emitUnit(viewModel: SignUpIdViewModel) {
        viewModel.eventFlow.emit(Unit)
}
