/*
 * Holds the given repository privately and declares no other members.
 */
package app.usecase

import app.api.AuthRepository as AccountRepository

class ChangePasswordUseCase(
    private val repository: AccountRepository
)
