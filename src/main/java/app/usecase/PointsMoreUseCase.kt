package app.usecase

import app.api.MyRepository

/**
 * Gives the points screen (MyPointViewModel) the repository it loads the next page of the member's
 * point history through (MyService.getPointsMore).
 */
class PointsMoreUseCase(
    val repository: MyRepository
)
