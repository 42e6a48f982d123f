/*
 * State holder for a suspended emit call on a transform collector; on resume it saves the result
 * and calls emit again with itself.
 */
package app.menu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.optionselector.TransformCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final TransformCollector collector;
    public int label;
    public Object result;

    public FlowCollectContinuation(TransformCollector transformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit tells emit it is being resumed, so it picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
