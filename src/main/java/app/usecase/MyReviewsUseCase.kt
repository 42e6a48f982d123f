package app.usecase

import app.repository.ScrapDataSource

class MyReviewsUseCase(private val repository: ScrapDataSource) {
}
