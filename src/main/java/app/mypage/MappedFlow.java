/*
 * Flow that collects a MutableStateFlow through a FormattedCountEmitter. The emitter is bound to
 * the downstream collector, the ticket list view model and a variant number. Kind 0 gives variant
 * 0, and every nonzero kind gives variant 1.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final int kind;
    public final MutableStateFlow upstream;
    public final TicketListViewModel owner;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        if (this.kind != 0) {
            FormattedCountEmitter formattedCountEmitter = new FormattedCountEmitter(flowCollector, this.owner, 1);
            this.upstream.collect(formattedCountEmitter, continuation);
            // Collecting a state flow does not finish normally, so COROUTINE_SUSPENDED is returned
            // once collect hands control back.
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        FormattedCountEmitter formattedCountEmitter2 = new FormattedCountEmitter(flowCollector, this.owner, 0);
        this.upstream.collect(formattedCountEmitter2, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public MappedFlow(MutableStateFlow mutableStateFlow, TicketListViewModel ticketListViewModel, int i) {
        this.kind = i;
        this.upstream = mutableStateFlow;
        this.owner = ticketListViewModel;
    }
}
