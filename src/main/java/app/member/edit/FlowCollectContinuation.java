/*
 * Suspension state for a call into TransformCollector.emit, holding the collector to resume with.
 */
package app.member.edit;

import kotlin.coroutines.Continuation;
import app.optionselector.TransformCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransformCollector collector;

    public FlowCollectContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.state |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation as the resume point and a null value, and returns
        // whatever emit returns to the coroutine machinery, which may be a suspension marker.
        return this.collector.emit(null, this);
    }
}
