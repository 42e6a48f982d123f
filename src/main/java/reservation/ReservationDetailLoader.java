package reservation;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment;
import app.mypage.SwitchAction;
import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts loading the reservation whose id is in the fragment arguments.
 */
public final class ReservationDetailLoader extends af.k implements Function2 {
    public final ReservationDetailFragment $this_load;

    public ReservationDetailLoader(ReservationDetailFragment reservationDetailFragment, Ye.a_2 continuation) {
        super(2, continuation);
        this.$this_load = reservationDetailFragment;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 continuation) {
        return new ReservationDetailLoader(this.$this_load, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReservationDetailLoader) create((zg.G_2) obj, (Ye.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
        Ue.q_2.b(obj);
        ReservationDetailFragment reservationDetailFragment = this.$this_load;
        BaseBundle arguments = reservationDetailFragment.getArguments();
        // getLong returns 0 for a missing key, so only absent arguments, not an absent id, reach
        // the dialog branch.
        Long reservationId = arguments != null ? new Long(arguments.getLong("extra_reservation_id")) : null;
        if (reservationId != null) {
            ReservationDetailViewModel navigator = reservationDetailFragment.getNavigator();
            long id = reservationId.longValue();
            navigator.getClass();
            // The load runs in the view model's scope, so it is cancelled when the view model is
            // cleared, not when the view is destroyed.
            zg.I_2.q(ViewModelKt.getViewModelScope(navigator), null, null, new LoadReservationDetail(navigator, id, null), 3);
        } else {
            // With no arguments there is no id, so a dialog is shown instead of a load.
            AppViewModel.showDialog$default(reservationDetailFragment.getNavigator(), null, reservationDetailFragment.getString(2132017561), null, new SwitchAction(reservationDetailFragment, 9), 11);
        }
        return Unit.INSTANCE;
    }
}
