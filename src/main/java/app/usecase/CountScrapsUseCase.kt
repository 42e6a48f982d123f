package app.usecase

import app.api.ScrapRepository
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import app.api.ScrapRepository as ScrapDataSource

class CountScrapsUseCase(
    private val repository: ScrapDataSource
) {
  /**
   * Enum names are sent comma-joined, so two entries give "X,Y". The cast throws for other types.
   */
  suspend fun countScraps(list: List<ScrapCountEnums>) =
      (repository as ScrapRepository).api.count(list.joinToString(",") { it.name })
}
