package app.usecase

import app.api.ScrapRepository

/**
 * Gives the scrap screen the repository it loads the next page of scrapped TV items from.
 */
class ScrapTvsNextUseCase(
    val repository: ScrapRepository
)
