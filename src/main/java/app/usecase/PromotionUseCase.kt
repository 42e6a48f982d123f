/*
 * Holds a BannerRepository as a public property and declares no methods.
 */
package app.usecase

import app.api.BannerRepository

class PromotionUseCase(val repository: BannerRepository)
