package app.usecase

import app.api.AuthRepository

/**
 * Holds the auth repository for the account-withdrawal ("bye") request; the callers make the
 * service call themselves.
 */
class ByeUseCase(val repository: AuthRepository)
