package app.usecase

import app.api.BannerRepository

/**
 * Keeps the repository reference only and declares no members.
 */
class AuthUseCase(
    private val repository: BannerRepository
) {

}
