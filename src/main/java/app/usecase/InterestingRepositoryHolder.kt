package app.usecase

import app.api.ReviewDataSource

/**
 * Wraps only the ReviewDataSource and adds no behaviour.
 */
class InterestingRepositoryHolder(
    val repository: ReviewDataSource
)
