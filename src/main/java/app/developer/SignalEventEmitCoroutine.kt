/*
 * Suspends while emitting Unit on the view model's signalEvent.
 */
package app.developer

suspend fun SignalEventEmitCoroutine(viewModel: DeveloperMenuViewModel){ viewModel.signalEvent.emit(Unit) }
