package app.explore

import app.list.DiffListManager

/**
 * Paging step for a visible range of the list: a range ending on the last loaded item asks for the
 * next page from that index (requestApi), any other range goes to mapFunction from its first
 * index. With 20 items, 10..19 calls requestApi(19) and 5..14 calls mapFunction(5).
 */
internal fun DiffListManager.prepareNextPage(
    range: IntRange,
    requestApi: (Int) -> Unit,
    mapFunction: (Int) -> Unit
) {
    if (range.last == currentList().size - 1) {
        requestApi(range.last)
    } else {
        mapFunction(range.first)
    }
}
