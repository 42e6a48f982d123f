/*
 * Holds the suspended state of an EditorActionCollector saveEditedImage call. On resume it stores
 * the value in result and re-enters saveEditedImage with this object, returning that call's
 * result. pendingCollector is public and is not written in this class.
 */
package app.photoeditor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public final EditorActionCollector collector;

    public EditorActionCollector pendingCollector;

    public Object result;

    public int label;

    public StepContinuation(EditorActionCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.saveEditedImage(this);
    }
}
