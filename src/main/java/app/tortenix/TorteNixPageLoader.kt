package app.tortenix

import app.ui.extensions.plusAssign

internal suspend fun SelsaDexViewModel.loadNextPage() {
    // A null or empty cursor means there are no more pages, so no request is made.
    val cursor = nextCursor?.takeIf { it.isNotEmpty() } ?: return
    val nextPage = getSelsaDexHistoryNextUseCase.getSelsaDexHistoryNext(currentFilter, cursor)
    // The cursor advances only on success, so a retry after failure asks for the same page.
    if (nextPage.isSuccess) {
        try {
            nextCursor = nextPage.getOrThrow().nextToken
        } catch (e: Exception) {
        }
    }
    nextPage.map { it.items.toHistoryItems(false) }
        .onSuccess { historyAdapter += it }
        .onFailure { handleLoadError() }
}
