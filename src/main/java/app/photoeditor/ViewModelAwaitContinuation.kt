/*
 * Suspend extension on EditorViewModel that only calls awaitReady and returns.
 */
package app.photoeditor

internal suspend fun EditorViewModel.ViewModelAwaitContinuation() {
    awaitReady()
}
