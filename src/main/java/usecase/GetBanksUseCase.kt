package usecase

import app.usecase.BankListUseCase
import jalvitro.mobile.domain.model.BankTemplate
import jalvitro.mobile.domain.model.network.selsadex.Bank

/**
 * The bank list for the select-bank sheet, read through [BankListUseCase]. No evidence beyond
 * SelectBankBottomSheetViewModel, which has no error path: a failed load gives an empty list, so the
 * sheet keeps the empty list it starts with.
 */
class GetBanksUseCase(private val bankListUseCase: BankListUseCase) {
    suspend operator fun invoke(): List<BankTemplate> =
        (bankListUseCase.getBanks().getOrNull() as? Bank.RS)?.payload?.banks.orEmpty().map {
            BankTemplate(it.id, it.type, it.name, it.image)
        }
}
