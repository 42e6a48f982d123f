package app.flow2

// Publishes an error to the view model's error stream.
internal suspend fun BankViewModel.emitError(error: Throwable) {
  // With no subscribers the error is dropped; otherwise this suspends until all receive it.
  errorFlow.emit(error)
}
