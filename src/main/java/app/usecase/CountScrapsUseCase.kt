package app.usecase

import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import app.api.ScrapRepository as ScrapDataSource

class CountScrapsUseCase(
    private val repository: ScrapDataSource
) {
  /**
   * Enum names are sent comma-joined, so two entries give "X,Y".
   */
  suspend fun countScraps(list: List<ScrapCountEnums>) =
      repository.api.count(list.joinToString(",") { it.name })
}
