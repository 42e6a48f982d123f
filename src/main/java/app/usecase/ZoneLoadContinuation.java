/*
 * Resume state for HospitalSearcher.execute: invokeSuspend saves the value it is resumed with, ORs
 * Integer.MIN_VALUE into state and calls execute(null, this), handing back what it returns.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ZoneLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final HospitalSearcher owner;

    public ZoneLoadContinuation(HospitalSearcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // State 1 becomes 0x80000001; the step bits are kept.
        this.state |= Integer.MIN_VALUE;
        Object zoneLoad = owner.execute(null, this);
        if (zoneLoad == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return zoneLoad;
        }
        return zoneLoad;
    }
}
