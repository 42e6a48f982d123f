/*
 * State holder for a suspended emit call on a transform collector; resuming stores the result and
 * re-enters emit with itself.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.optionselector.TransformCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final TransformCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(TransformCollector transformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks a resumption, so emit continues where it suspended instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
