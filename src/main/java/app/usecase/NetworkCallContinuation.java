/*
 * Resume state for CameraSurfaceResolver.networkCall; invokeSuspend saves the incoming value in
 * result, flags state via its sign bit and re-enters networkCall with this continuation, returning
 * its value unchanged.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.camera.CameraSurfaceResolver;
import java.io.Serializable;

public final class NetworkCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CameraSurfaceResolver owner;

    public NetworkCallContinuation(CameraSurfaceResolver owner, ContinuationImpl completion) {
        // completion is the continuation resumed with the outcome once networkCall finishes
        // through this one.
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object networkCall = owner.networkCall(this);
        if (networkCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return networkCall;
        }
        return networkCall;
    }
}
