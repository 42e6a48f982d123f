package app.mypage

/**
 * Loads the next page of the point history (the first page, with the header card, when none was
 * loaded yet), as MyPointFragment asks on each view creation.
 */
suspend fun PointsViewModel.loadPointHistory() = PointsPageLoader(this).execute()
