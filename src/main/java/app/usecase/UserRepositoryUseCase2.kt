/*
 * Holds the given repository privately and declares no other members.
 */
package app.usecase

import app.api.ScrapRepository

class UserRepositoryUseCase2(
    private val repository: ScrapRepository
)
