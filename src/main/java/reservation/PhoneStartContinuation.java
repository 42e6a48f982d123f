/*
 * Coroutine body that asks the reservation fragment's navigator to run phoneStartContinuation for
 * that fragment, then completes with Unit.
 */
package reservation;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class PhoneStartContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReservationMobileFragment fragment;

    public PhoneStartContinuation(ReservationMobileFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PhoneStartContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a fresh instance through create, bound to the same fragment, and runs it at
        // once with Unit as the resume value.
        return ((PhoneStartContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // throwOnFailure rethrows when the resume value is a failed Result, so a failure stops
        // here before the navigator is touched.
        kotlin.ResultKt.throwOnFailure(o);

        ReservationInputViewModel navigator = this.fragment.getNavigator();

        navigator.phoneStartContinuation(this.fragment);

        return Unit.INSTANCE;
    }
}
