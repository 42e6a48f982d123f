/*
 * Captures a paused MappedFlowCollector.emit call as its collector, last resume value and flag
 * word. When resumed, it hands itself back to emit as the continuation.
 */
package app.main;

import app.collectors.MappedFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation of a suspended {@link MappedFlowCollector#emit} call.
 */
public final class FlowEmitContinuationW extends ContinuationImpl {
    public final MappedFlowCollector flow;
    public Object result;
    public int resumeFlags;

    public FlowEmitContinuationW(MappedFlowCollector collector, Continuation continuation2) {
        super(continuation2);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added to resumeFlags; lower bits stay as they were before emit is
        // re-entered with this frame.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
