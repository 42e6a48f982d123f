/*
 * Coroutine body that hands the reservation fragment two ToggleActions: kind 0 sets the
 * navigator's isSubmitEnabled flow to true and kind 1 sets it to false. invoke builds a fresh
 * instance through create and runs it at once with Unit.
 */
package reservation;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveContinuation extends af.k implements Function2 {

    public final ReservationMobileFragment fragment;

    public ObserveContinuation(ReservationMobileFragment fragment, Ye.a_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 completion) {
        return new ObserveContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveContinuation) create((zg.G_2) obj, (Ye.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Ue.q_2.b(o);
        this.fragment.setSubmitToggleActions(new ToggleAction(this.fragment, 0), new ToggleAction(this.fragment, 1));
        return Unit.INSTANCE;
    }
}
