package app.usecase

import app.api.ReviewDataSource

/**
 * Wraps only the ReviewDataSource and adds no behaviour.
 */
class CouponRepositoryHolder(
    val repository: ReviewDataSource
)
