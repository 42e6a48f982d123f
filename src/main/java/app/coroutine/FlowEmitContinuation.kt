package app.coroutine

import app.search2.SearchQueryFetcher
import app.search2.SearchResultData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Block that fetches the result for [argument] and emits it into the collector.
 */
fun emitFetched(
    fetcher: SearchQueryFetcher,
    argument: Any?,
): suspend FlowCollector<Any?>.() -> Unit = {
    emit(fetcher.invoke(argument as SearchResultData))
}
