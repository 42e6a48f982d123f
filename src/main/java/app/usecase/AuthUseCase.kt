package app.usecase

import app.api.BannerRepository

/**
 * Keeps the repository, which callers use directly, and declares no members of its own.
 */
class AuthUseCase(
    val repository: BannerRepository
) {

}
