package app.usecase

import app.repository.ScrapDataSource

class UpdateReviewUseCase(private val repository: ScrapDataSource) {
}
