package app.usecase

import app.api.ScrapDataSource

/**
 * Wraps only the ScrapDataSource and adds no behaviour.
 */
class SummaryRepositoryHolder(
    val repository: ScrapDataSource
)
