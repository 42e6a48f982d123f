/*
 * Resume frame for ShareComposer.requestShareComposition. Resuming re-enters it with null, 0L,
 * null and this continuation and returns its result.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.enums.PatternType;

public final class SubmitContinuation extends ContinuationImpl {
    /**
     * The saved fields are public and mutable, typed to hold a ShareComposer, a long, a
     * PatternType and a String.
     */
    public ShareComposer savedOwner;
    public long savedSource;
    public PatternType savedMovAvg;
    public Object result;
    public String savedSink;
    public int label;
    public final ShareComposer owner;

    public SubmitContinuation(ShareComposer shareComposer, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = shareComposer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.requestShareComposition(null, 0L, null, this);
        return obj;
    }
}
