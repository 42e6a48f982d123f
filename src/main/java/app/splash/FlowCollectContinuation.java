/*
 * Resume state for a FlowCollector's emit call: when resumed it records the result, sets the sign
 * bit of label and calls emit on the stored collector again.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Continuation for flow collection.
 */
public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public FlowCollectContinuation(FlowCollector safeFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = safeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value passed is always null; only this continuation carries state back into emit.
        return this.collector.emit(null, this);
    }
}
