package app.usecase

import app.api.ScrapRepository

/**
 * Gives the scrap screen the repository it loads the scrapped reviews (first page) from.
 */
class ScrapReviewsUseCase(
    val repository: ScrapRepository
)
