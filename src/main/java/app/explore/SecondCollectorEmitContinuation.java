/*
 * Holds the suspended state of a TransformCollector.emit call: the resume result is saved, the
 * label flagged and emit entered again with this frame.
 */
package app.explore;

import app.optionselector.TransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondCollectorEmitContinuation extends ContinuationImpl {

    public final TransformCollector collector;

    public Object result;

    public int label;

    public SecondCollectorEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the resumed call treats this frame as a continuation of earlier
        // work, not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
