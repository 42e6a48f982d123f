package app.usecase

import repository.PromotionRepository

/**
 * Holds the repository only; this class declares no methods of its own.
 */
class PromotionUseCase(val repository: PromotionRepository)
