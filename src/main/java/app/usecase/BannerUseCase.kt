package app.usecase

import repository.PromotionRepository

/**
 * Holds the repository only; this class declares no methods of its own.
 */
class BannerUseCase(val repository: PromotionRepository)
