package hospitalmap2;

import app.coroutines.Continuation2;
import app.flow.OperatorCollector;

/**
 * collector.emit 호출의 Continuation임.
 */
public final class StateFlowEmitContinuation extends continuations.ContinuationImpl {
    public final OperatorCollector collector;
    public Object result;
    public int label;

    public StateFlowEmitContinuation(OperatorCollector operatorCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells emit this is a resume of this frame. The null value is the
        // same on every resume.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
