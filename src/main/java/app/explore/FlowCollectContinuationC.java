/*
 * Suspension frame used by TransformCollector.emit. Resuming stores the incoming result in the
 * frame and calls emit again with this frame, which carries the state emit needs to continue.
 */
package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.optionselector.TransformCollector;

public final class FlowCollectContinuationC extends ContinuationImpl {
    public final TransformCollector collector;
    /**
     * Result delivered on resume; emit can read it once it is re-entered.
     */
    public Object value;
    public int label;

    public FlowCollectContinuationC(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the element and this frame as the continuation.
        return this.collector.emit(null, this);
    }
}
