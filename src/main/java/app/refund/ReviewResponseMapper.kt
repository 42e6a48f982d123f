package app.refund

import app.common.LocalizedStringResolver
import jalvitro.mobile.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a refund result flow to display text by [mode]: 0 passes the amount on as it came (RefundSubmitter
 * hands on the request screen's amount, already in the won format), 1 turns the error flag into the page
 * title (fail when true, success otherwise).
 */
class ReviewResponseMapper(
    private val upstream: Flow<*>,
    private val resourceManager: LocalizedStringResolver,
    private val mode: Int,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { value ->
            when (mode) {
                0 -> collector.emit(value as String)
                else -> collector.emit(
                    resourceManager.getString(
                        if (value as Boolean) R.string.page_title_request_refund_fail
                        else R.string.page_title_request_refund_success
                    )
                )
            }
        }
    }
}
