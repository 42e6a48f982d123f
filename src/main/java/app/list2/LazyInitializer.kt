package app.list2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The terms type flow of [viewModel], mapped by [TermsUiMapper] case [caseId]: 0 gives the title
 * bar, any other case the terms cells.
 */
class LazyInitializer(private val upstream: Flow<*>, private val viewModel: TermsViewModel, private val caseId: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TermsUiMapper(collector, viewModel, caseId))
    }
}
