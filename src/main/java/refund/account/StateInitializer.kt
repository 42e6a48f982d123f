package refund.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the isRegister flow of [RefundTermsViewModel] through [TitleBarMapper]: kind 0 emits the
 * title bar model, any other kind the plain title string.
 */
internal class StateInitializer(
    private val upstream: Flow<Boolean>,
    private val viewModel: RefundTermsViewModel,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TitleBarMapper(collector, viewModel, kind))
    }
}
