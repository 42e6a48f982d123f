/*
 * Resume state for RecaptchaTokenUseCase.getToken; invokeSuspend keeps the incoming value in
 * result, sets the sign bit of state and re-enters getToken(null, this), returning its value as
 * is.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;

public final class TokenProvideContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RecaptchaTokenUseCase owner;

    /**
     * completion is the continuation resumed with the final outcome.
     */
    public TokenProvideContinuation(RecaptchaTokenUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object tokenProvide = owner.getToken(null, this);
        if (tokenProvide == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return tokenProvide;
        }
        return tokenProvide;
    }
}
