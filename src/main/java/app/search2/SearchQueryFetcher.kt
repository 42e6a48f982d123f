/*
 * Turns a search input into results. The view model builds a request filter from the input's
 * keyword. That filter's event, hospital, TV and review parts, together with the keyword, go to a
 * SearchResultFetcher, whose result is returned unchanged. Invoking this object runs fetch.
 */
package app.search2

import app.coroutines.CoroutineLauncher
import app.logging.Logger2

class SearchQueryFetcher(
    private val viewModel: SearchViewModel,
) : suspend (SearchResultData) -> Any? {

    override suspend fun invoke(input: SearchResultData): Any? {
        return fetch(input)
    }

    suspend fun fetch(input: SearchResultData): Any? {
        val request = viewModel.buildRequestFilter(input.queryKeyword)
        Logger2.debug()

        val eventFilter = request.eventFilter
        val result = SearchResultFetcher(viewModel, input.queryKeyword, eventFilter, request.hospitalFilter, request.tvFilter, request.reviewFilter).fetch()
        return result
    }
}
