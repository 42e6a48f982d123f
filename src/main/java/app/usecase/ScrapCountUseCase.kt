package app.usecase

import repository.ScrapDataSource

/**
 * Holds the data source only; this class declares no operations.
 */
class ScrapCountUseCase(
    private val repository: ScrapDataSource
) {

}
