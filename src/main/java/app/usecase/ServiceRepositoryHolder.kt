package app.usecase

import app.repository.ReviewDataSource

/**
 * Only holds a ReviewDataSource and adds no behaviour of its own.
 */
class ServiceRepositoryHolder(val repository: ReviewDataSource)
