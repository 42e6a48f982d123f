/*
 * Holds the suspended state of an EditCompleteCollector onEditComplete call. On resume it stores
 * the value in result and re-enters onEditComplete with this object, returning what that call
 * returns. pendingCollector is public and is not written in this class.
 */
package app.photoeditor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public final EditCompleteCollector collector;

    public EditCompleteCollector pendingCollector;

    public Object result;

    public int label;

    public ProcessContinuation(EditCompleteCollector editCompleteCollector, Continuation continuation) {
        super(continuation);
        this.collector = editCompleteCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.onEditComplete(this);
    }
}
