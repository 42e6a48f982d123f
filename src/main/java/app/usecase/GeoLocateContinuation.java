/*
 * Resume state for WeatherUseCase.geoLocate: invokeSuspend stores the value it receives, sets the
 * top bit of state and re-enters geoLocate with 0.0 for both double parameters and this
 * continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GeoLocateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final WeatherUseCase owner;

    public GeoLocateContinuation(WeatherUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 with OR leaves a flagged state flagged on later resumes.
        this.state |= Integer.MIN_VALUE;
        Object geoLocate = owner.geoLocate(0.0d, 0.0d, this);
        if (geoLocate == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return geoLocate;
        }
        return geoLocate; // kotlin.Result cannot be boxed from Java
    }
}
