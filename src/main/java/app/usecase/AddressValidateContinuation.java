/*
 * Carries the suspended state of ShareContextUseCase.addressValidate; on resume, invokeSuspend
 * records the delivered value in result, flags state and re-enters addressValidate with this
 * object, passing null for its other argument.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AddressValidateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ShareContextUseCase owner;

    public AddressValidateContinuation(ShareContextUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and keeps the low bits, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        Object addressValidate = owner.addressValidate(null, this);
        if (addressValidate == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return addressValidate;
        }
        return addressValidate; // kotlin.Result cannot be boxed from Java
    }
}
