/*
 * Holds a PromotionRepository as a public property and declares no methods.
 */
package app.usecase

import base.BaseRepository as PromotionRepository

class BannerUseCase(val repository: PromotionRepository)
