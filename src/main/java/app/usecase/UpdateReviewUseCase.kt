package app.usecase

import app.api.ScrapRepository

class UpdateReviewUseCase(private val repository: ScrapRepository) {
}
