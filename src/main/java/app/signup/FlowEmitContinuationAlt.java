/*
 * A separate type with the same resume shape: it keeps the result and label for a
 * TransformCollector emit call and re-enters emit with itself on resume.
 */
package app.signup;

import app.optionselector.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationAlt extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector this$0;

    public FlowEmitContinuationAlt(final TransformCollector this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is handed straight back to the caller.
        return this.this$0.emit(null, this);
    }
}
