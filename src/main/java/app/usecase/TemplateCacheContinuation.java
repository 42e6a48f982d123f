/*
 * Resume state for FetchTvRepliesMoreUseCase.fetchTvRepliesMore: invokeSuspend saves its argument,
 * sets the top bit of state and calls fetchTvRepliesMore(null, this), passing back
 * COROUTINE_SUSPENDED or the finished value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TemplateCacheContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FetchTvRepliesMoreUseCase owner;

    /**
     * completion is resumed with the outcome when this one finishes.
     */
    public TemplateCacheContinuation(FetchTvRepliesMoreUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object templateCache = owner.fetchTvRepliesMore(null, this);
        if (templateCache == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return templateCache;
        }
        return templateCache;
    }
}
