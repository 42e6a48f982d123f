/*
 * Resume hook for TransformCollector.emit. It records the resumed value, sets the sign bit of
 * label so the call counts as a resumption, and calls emit again with itself to continue from the
 * saved step.
 */
package hospitalmap2;

import kotlin.coroutines.Continuation;
import app.optionselector.TransformCollector;

/**
 * collector.emit 호출의 Continuation임.
 */
public final class MapFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TransformCollector collector;
    public Object result;
    public int label;

    public MapFlowEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
