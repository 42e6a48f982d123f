package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of DeletePromotionReplyUseCase.deletePromotionReply. */
public final class ZeroLongPairSuspendContinuation extends c_2 {
    public int label;
    public Object result;
    public final DeletePromotionReplyUseCase owner;

    public ZeroLongPairSuspendContinuation(DeletePromotionReplyUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, and the step stays in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        // Both ids are a fixed 0L, so the resumed call never sees the values the original caller
        // passed.
        Object r = owner.deletePromotionReply(0L, 0L, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
