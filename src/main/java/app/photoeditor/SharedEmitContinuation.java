/*
 * Holds the suspended state of an OperatorCollector emit call. invokeSuspend stores the value it
 * is resumed with, then re-enters emit with a null item and this object. Whatever emit returns,
 * the suspended marker included, goes straight back to the caller.
 */
package app.photoeditor;

import app.flow.OperatorCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {

    public final OperatorCollector collector;

    public Object result;

    public int label;

    public SharedEmitContinuation(OperatorCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
