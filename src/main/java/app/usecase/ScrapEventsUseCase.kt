package app.usecase

import app.api.ScrapRepository

/**
 * Gives the scrap screen the repository it loads the scrapped events (first page) from.
 */
class ScrapEventsUseCase(
    val repository: ScrapRepository
)
