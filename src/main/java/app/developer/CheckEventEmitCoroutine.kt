/*
 * Suspends while emitting Unit on the view model's checkEvent.
 */
package app.developer

suspend fun CheckEventEmitCoroutine(viewModel: DeveloperMenuViewModel){ viewModel.checkEvent.emit(Unit) }
