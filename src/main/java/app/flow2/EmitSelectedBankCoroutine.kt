package app.flow2

import jalvitro.mobile.ui.bottomsheet.bank.BankModel

// Publishes the chosen bank to the selection stream.
internal suspend fun BankViewModel.emitSelectedBank(model: BankModel) {
  // With no replay, a selection made while nothing collects is lost.
  selectedBankFlow.emit(model)
}
