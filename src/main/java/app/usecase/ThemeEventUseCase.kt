package app.usecase

import jalvitro.mobile.domain.repository.ExploreRepository

/**
 * Gives the theme detail screen (ExploreThemeDetailViewModel) the repository it loads a theme's
 * events through (ExploreRepository.getEventDetail); no evidence beyond that caller for more.
 */
class ThemeEventUseCase(
    val repository: ExploreRepository
)
