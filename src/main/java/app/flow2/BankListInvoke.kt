package app.flow2

import app.usecase.BankListUseCase
import jalvitro.mobile.domain.model.network.selsadex.Bank

/** The bank list as BankViewModel loads it: a successful response is a Bank.RS. */
internal suspend operator fun BankListUseCase.invoke(): Result<Bank.RS> =
    getBanks().mapCatching { it as Bank.RS }
