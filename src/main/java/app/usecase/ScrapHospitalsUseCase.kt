package app.usecase

import app.api.ScrapRepository

/**
 * Gives the scrap screen the repository it loads the scrapped hospitals (first page) from.
 */
class ScrapHospitalsUseCase(
    val repository: ScrapRepository
)
