/*
 * Carries the resume state for ShareUseCase.fetchShareComposition and calls back into that method
 * with itself as the continuation when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ShareUseCase.fetchShareComposition. */
public final class FetchShareCompositionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ShareUseCase owner;

    public FetchShareCompositionContinuation(ShareUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks this call as a resume of an existing continuation rather
        // than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchShareComposition(null, this);
        // COROUTINE_SUSPENDED is handed back unchanged so the caller knows the coroutine paused
        // again. Any other value is the finished result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r; // kotlin.Result cannot be boxed from Java
    }
}
