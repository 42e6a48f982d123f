package app.usecase

import repository.ReviewDataSource

/**
 * Gives access to the review data source; no methods are defined here.
 */
class TimelineUseCase(
    val repository: ReviewDataSource
) {

}
