package app.mypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The ticket screen's cash amount as display text: each amount from [upstream] is formatted by
 * FormattedCountEmitter (grouped digits in the cash label). [kind] 0 is the held cash, 1 the
 * refundable cash.
 */
class CashTextFlow(
    private val upstream: Flow<Int>,
    private val viewModel: TicketListViewModel,
    private val kind: Int,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FormattedCountEmitter(collector, viewModel, kind))
    }
}
