package app.usecase

import app.repository.ReviewDataSource

/**
 * Only holds a ReviewDataSource and adds no logic of its own.
 */
class ServiceRepositoryHolderAlt(val repository: ReviewDataSource)
