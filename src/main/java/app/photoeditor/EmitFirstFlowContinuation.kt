/*
 * Emits Unit to firstFlow, then calls awaitReady once that emit returns.
 */
package app.photoeditor

internal suspend fun EditorViewModel.EmitFirstFlowContinuation() {
    firstFlow.emit(Unit)
    awaitReady()
}
