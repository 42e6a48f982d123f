package reservation;

import app.ui.actions.CallbackDispatcher;
import app.compat.FragmentResultKt;

import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only registers a result listener; it does no suspending work.
 */
public final class ReservationListResultListener extends af.k implements Function2 {
    public final ReservationListByHospitalFragment $this_load;

    public ReservationListResultListener(ReservationListByHospitalFragment reservationListByHospitalFragment, Ye.a_2 continuation) {
        super(2, continuation);
        this.$this_load = reservationListByHospitalFragment;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 continuation) {
        return new ReservationListResultListener(this.$this_load, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReservationListResultListener) create((zg.G_2) obj, (Ye.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
        Ue.q_2.b(obj);
        ReservationListByHospitalFragment reservationListByHospitalFragment = this.$this_load;
        // Only results set under the "result_write_success" key reach this fragment, so the
        // sending screen must use the same key.
        FragmentResultKt.setResultListener(reservationListByHospitalFragment, "result_write_success", new CallbackDispatcher(reservationListByHospitalFragment, 14));
        return Unit.INSTANCE;
    }
}
