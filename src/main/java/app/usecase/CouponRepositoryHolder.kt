/*
 * Wraps one review repository so it can be passed around as a single dependency.
 */
package app.usecase

import app.api.ReviewRepository as ReviewDataSource

class CouponRepositoryHolder(
    val repository: ReviewDataSource
)
