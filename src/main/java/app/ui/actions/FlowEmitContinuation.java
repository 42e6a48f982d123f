package app.ui.actions;

import suspending.Continuation2;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.OperatorCollector;

public final class FlowEmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final OperatorCollector collector;
    public FlowCollector value;

    public FlowEmitContinuation(OperatorCollector operatorCollector, app.coroutines.Continuation2 continuation2) {
        super(continuation2);
        this.collector = operatorCollector;
    }

    /**
     * Stores the resumed result, sets label's sign bit, then re-enters collector.emit with this
     * continuation and a null value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
