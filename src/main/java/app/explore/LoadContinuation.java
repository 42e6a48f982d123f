/*
 * State holder for a suspended fetchRankingEvents call; resuming stores the result and re-enters
 * that method with 0L and itself.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final ExploreViewModel owner;
    public int label;
    public Object result;
    public ExploreViewModel savedOwner;

    public LoadContinuation(ExploreViewModel exploreViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exploreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRankingEvents(0L, this);
    }
}
