/*
 * Continuation object for OperatorCollector.emit. invokeSuspend saves the resumed value in result,
 * sets the sign bit of label so the call counts as a resume, and calls emit again with null and
 * this object.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.OperatorCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorCollector collector;
    public FlowCollector value;

    public FlowEmitContinuation(OperatorCollector operatorCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
