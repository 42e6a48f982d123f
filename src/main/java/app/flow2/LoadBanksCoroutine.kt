package app.flow2

// Loads the banks, maps them to list cells and submits them; failures are reported as errors.
internal suspend fun BankViewModel.loadBanks() {
  // Exceptions thrown while building cells also become failures and are reported.
  getBanksUseCase()
      .mapCatching { items(it.payload.banks) }
      .onSuccess { store.submitList(it, null) }
      .onFailure { showError(it) }
}
