package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;
import app.camera.CameraSurfaceResolver;
import java.io.Serializable;

public final class NetworkCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CameraSurfaceResolver owner;

    public NetworkCallContinuation(CameraSurfaceResolver owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before networkCall is re-entered.
        this.state |= Integer.MIN_VALUE;
        Serializable networkCall = owner.networkCall(this);
        // Typed Serializable, yet compared by identity; the marker passes up unboxed, anything
        // else goes into Result.
        if (networkCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return networkCall;
        }
        return new Result<>(networkCall);
    }
}
