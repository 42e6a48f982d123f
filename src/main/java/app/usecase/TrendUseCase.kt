package app.usecase

import repository.ReviewDataSource

/**
 * Holds the review data source; it defines no methods itself.
 */
class TrendUseCase(
    val repository: ReviewDataSource
) {

}
