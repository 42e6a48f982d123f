package app.usecase

import app.api.ScrapRepository

/**
 * Holds the repository for the use case provider; no evidence beyond DataUseCaseModule (which only constructs it
 * from the repository), so it adds no behaviour of its own.
 */
class ScrapRequest(val repository: ScrapRepository)
