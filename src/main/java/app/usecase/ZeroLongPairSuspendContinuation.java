/*
 * Carries the resume state for DeletePromotionReplyUseCase.deletePromotionReply. On resume it
 * calls that method again with itself as the continuation and passes back the result.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of DeletePromotionReplyUseCase.deletePromotionReply. */
public final class ZeroLongPairSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeletePromotionReplyUseCase owner;

    public ZeroLongPairSuspendContinuation(DeletePromotionReplyUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks a resume, so deletePromotionReply reuses this
        // object.
        this.label |= Integer.MIN_VALUE;
        // Primitive long parameters cannot take null, so both get 0L. The continuation is the last
        // argument.
        Object r = owner.deletePromotionReply(0L, 0L, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
