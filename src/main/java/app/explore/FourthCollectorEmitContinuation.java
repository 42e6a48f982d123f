/*
 * Holds the suspended state of a TransformCollector.emit call: on resume it keeps the result,
 * flags the label and calls emit again with this frame.
 */
package app.explore;

import app.optionselector.TransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthCollectorEmitContinuation extends ContinuationImpl {

    public final TransformCollector collector;

    public Object result;

    public int label;

    public FourthCollectorEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells the resumed code that this frame is being re-entered, not
        // created.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
