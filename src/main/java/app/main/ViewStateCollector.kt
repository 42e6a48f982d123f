/*
 * Publishes the given screen state to whatever collects the view model's events channel.
 */
package app.main

suspend fun ViewStateCollector(viewModel: MainViewModel, value: ScreenState) {
    viewModel.eventsChannel.emit(value)
}
