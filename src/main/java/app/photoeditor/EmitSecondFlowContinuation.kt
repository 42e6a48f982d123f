/*
 * Emits Unit to secondFlow, then calls awaitReady once that emit returns.
 */
package app.photoeditor

internal suspend fun EditorViewModel.EmitSecondFlowContinuation() {
    secondFlow.emit(Unit)
    awaitReady()
}
