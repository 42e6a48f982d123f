package app.usecase

import app.api.MyRepository

/**
 * Gives the points screen (MyPointViewModel) the repository it reads the points about to expire
 * through (MyService.getExtinctionPoint).
 */
class GetExtinctionPointUseCase(
    val repository: MyRepository
)
