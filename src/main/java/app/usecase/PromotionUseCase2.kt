package app.usecase

import app.api.MyRepository

/**
 * Holds its repository, which callers use directly, and declares no members of its own.
 */
class PromotionUseCase2(val repository: MyRepository) {
}
