package app.usecase

import app.api.ScrapRepository

/**
 * Holds the data source only; this class declares no operations.
 */
class ScrapCountUseCase(
    private val repository: ScrapRepository
) {

}
