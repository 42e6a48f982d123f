package app.usecase

import app.repository.AccountRepository

class AccountUseCase(private val repository: AccountRepository) {
}
