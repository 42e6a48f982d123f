/*
 * Continuation for FormattedCountEmitter.emit. On resume it stores the value in result, sets the
 * sign bit of label, and calls emit again with null and itself.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final FormattedCountEmitter owner;
    public Object result;
    public int label;

    public FlowEmitContinuation(FormattedCountEmitter formattedCountEmitter, Continuation continuation) {
        super(continuation);
        this.owner = formattedCountEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
