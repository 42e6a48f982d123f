package app.usecase

import app.repository.ScrapDataSource

class ScrapUseCase(private val repository: ScrapDataSource) {
}
