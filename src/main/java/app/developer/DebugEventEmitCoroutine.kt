/*
 * Suspends while emitting Unit on the view model's debugEvent.
 */
package app.developer

suspend fun DebugEventEmitCoroutine(viewModel: DeveloperMenuViewModel){ viewModel.debugEvent.emit(Unit) }
