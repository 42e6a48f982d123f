package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;
import coroutines.Continuation;
import jalvitro.mobile.domain.model.network.members.Summary;

public final class SummaryContinuation extends Continuation2 {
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
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchMemberSummary(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
