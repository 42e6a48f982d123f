package app.ui.actions

/**
 * Loads the member's interesting places for home (HomeAutoRefreshCheck): nothing is fetched
 * without an access token, and a failed result is ignored (see fetchMyInterestingPlaces).
 */
suspend fun loadInterestingPlaces(viewModel: HomeViewModel) {
    viewModel.fetchMyInterestingPlaces()
}
