/*
 * Resume hook for OperatorCollector.emit. It keeps the resumed value, sets the sign bit of label
 * to mark a resumption, and re-enters emit with itself so it continues from its saved step.
 */
package hospitalmap2;

import kotlin.coroutines.Continuation;
import app.flow.OperatorCollector;

/**
 * collector.emit 호출의 Continuation임.
 */
public final class StateFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final OperatorCollector collector;
    public Object result;
    public int label;

    public StateFlowEmitContinuation(OperatorCollector operatorCollector, Continuation continuation) {
        super(continuation);
        this.collector = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
