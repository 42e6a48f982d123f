package app.usecase

import app.api.ThemeRepository

/**
 * Gives the theme detail screen (ExploreThemeDetailViewModel) the repository it loads a theme
 * through; no evidence beyond that caller for more.
 */
class ThemeDetailUseCase(
    val repository: ThemeRepository
)
