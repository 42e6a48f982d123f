package app.flow2

// Hands every selected bank to the sheet; the shared flow never completes.
suspend fun BankSheetFragment.observeSelectedBank(): Nothing =
    bankViewModel.value.selectedBank.collect(StateCollector(this, 0))
