/*
 * Suspends while emitting Unit on the view model's triggerEvent.
 */
package app.developer

suspend  fun TriggerEventEmitCoroutine(viewModel: DeveloperMenuViewModel){viewModel.triggerEvent.emit(Unit)}
