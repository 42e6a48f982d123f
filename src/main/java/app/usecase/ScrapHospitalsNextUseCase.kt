package app.usecase

import app.api.ScrapRepository

/**
 * Gives the scrap screen the repository it loads the next page of scrapped hospitals from.
 */
class ScrapHospitalsNextUseCase(
    val repository: ScrapRepository
)
