/*
 * Coroutine body that registers a listener for the "result_write_success" fragment result on the
 * hospital reservation list fragment. Results are routed to a CallbackDispatcher built with id 14.
 * The work happens in one step without suspending.
 */
package reservation;

import app.ui.actions.CallbackDispatcher;
import androidx.fragment.app.FragmentKt;

import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ReservationListResultListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReservationListByHospitalFragment $this_load;

    public ReservationListResultListener(ReservationListByHospitalFragment reservationListByHospitalFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_load = reservationListByHospitalFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReservationListResultListener(this.$this_load, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReservationListResultListener) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        ReservationListByHospitalFragment reservationListByHospitalFragment = this.$this_load;
        // The key must match the one the sending side passes to setFragmentResult. Registering
        // again for the same key replaces the earlier listener.
        FragmentKt.setFragmentResultListener(reservationListByHospitalFragment, "result_write_success", (Function2) new CallbackDispatcher(reservationListByHospitalFragment, 14));
        return Unit.INSTANCE;
    }
}
