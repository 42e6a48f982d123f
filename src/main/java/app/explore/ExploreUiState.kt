/*
 * Carries three immutable index ranges, named for rank, near and theme refreshes.
 */
package app.explore

data class ExploreUiState(
    val refreshRankRange: IntRange,
    val refreshNearRange: IntRange,
    val refreshThemeRange: IntRange
)
