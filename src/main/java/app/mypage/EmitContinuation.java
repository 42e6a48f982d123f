/*
 * Continuation that holds the resume state for TransformCollector.emit. When it resumes, it stores
 * the result and calls emit again with itself, so emit can continue from where it suspended.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import app.optionselector.TransformCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelResult;
    public final TransformCollector collector;

    public EmitContinuation(TransformCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of the label so that emit recognizes this object as its own resumed
        // state and does not wrap it in a new continuation.
        this.labelResult |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
