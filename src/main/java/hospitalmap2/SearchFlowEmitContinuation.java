/*
 * Resume hook for a TransformCollector emit call. It stores the resumed value, marks label with
 * the sign bit as a resumption, and re-enters emit with itself so the emission picks up where it
 * stopped.
 */
package hospitalmap2;

import kotlin.coroutines.Continuation;
import app.optionselector.TransformCollector;

/**
 * collector.emit 호출의 Continuation임.
 */
public final class SearchFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TransformCollector collector;
    public Object result;
    public int label;

    public SearchFlowEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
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
