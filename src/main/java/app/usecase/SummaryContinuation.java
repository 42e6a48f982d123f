/*
 * Resume frame for FetchMemberSummaryUseCase.fetchMemberSummary. Unlike the other frames here, it
 * accepts any Continuation as its completion, not only a ContinuationImpl.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import jalvitro.mobile.domain.model.network.members.Summary;

public final class SummaryContinuation extends ContinuationImpl {
    /**
     * These are public, mutable slots for a use case, a Summary.RS and its Payload.
     */
    public FetchMemberSummaryUseCase savedOwner;
    public Summary.RS savedSummary;
    public Summary.RS.Payload savedPayload;
    public final FetchMemberSummaryUseCase owner;
    public Object result;
    public int label;

    public SummaryContinuation(FetchMemberSummaryUseCase fetchMemberSummaryUseCase, Continuation continuation) {
        super(continuation);
        this.owner = fetchMemberSummaryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 2 becomes -2147483646, since only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchMemberSummary(this);
        return obj;
    }
}
