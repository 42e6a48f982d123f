/*
 * Suspends while emitting Unit on the view model's testEvent.
 */
package app.developer

suspend fun TestEventEmitCoroutine(viewModel: DeveloperMenuViewModel){ viewModel.testEvent.emit(Unit) }
