package app.flow2

// Reports every error to the user and closes the sheet; the shared flow never completes.
suspend fun BankSheetFragment.observeBankErrors(): Nothing =
    bankViewModel.value.errors.collect(StateCollector(this, 1))
