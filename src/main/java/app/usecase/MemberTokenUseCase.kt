package app.usecase

import app.api.MyRepository

/**
 * Holds its repository privately and declares no members of its own.
 */
class MemberTokenUseCase(private val repository: MyRepository) {
}
