package app.usecase

import app.api.ScrapRepository

/**
 * Holds the data source, which callers use directly; this class declares no operations.
 */
class ScrapCountUseCase(
    val repository: ScrapRepository
) {

}
