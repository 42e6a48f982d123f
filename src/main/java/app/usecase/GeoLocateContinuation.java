package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class GeoLocateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final WeatherUseCase owner;

    public GeoLocateContinuation(WeatherUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before geoLocate is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object geoLocate = owner.geoLocate(0.0d, 0.0d, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (geoLocate == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return geoLocate;
        }
        return new Result<>(geoLocate);
    }
}
