/*
 * Holds resume state for IsSelsaDexRefundPendingUseCase.cardValidation; invokeSuspend stores the
 * value the runtime hands in, sets the sign bit of state and calls cardValidation with this
 * continuation, returning either COROUTINE_SUSPENDED or the finished value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;

public final class CardValidationContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IsSelsaDexRefundPendingUseCase owner;

    public CardValidationContinuation(IsSelsaDexRefundPendingUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the step bits, so state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        Object cardValidation = owner.cardValidation(this);
        if (cardValidation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return cardValidation;
        }
        return cardValidation; // kotlin.Result cannot be boxed from Java
    }
}
