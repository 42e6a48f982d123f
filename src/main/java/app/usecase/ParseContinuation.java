/*
 * Resume frame for PromotionRepliesUseCase.execute, re-invoking execute with a null argument and
 * itself on every resume.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public final PromotionRepliesUseCase owner;
    public Object result;
    public int label;

    public ParseContinuation(PromotionRepliesUseCase promotionRepliesUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = promotionRepliesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The delivered value is kept in result before the call, so it is already set when execute
        // receives this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.execute(null, this);
        return obj;
    }
}
