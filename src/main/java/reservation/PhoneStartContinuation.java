package reservation;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneStartContinuation extends af.k implements Function2 {

    public final ReservationMobileFragment fragment;

    public PhoneStartContinuation(ReservationMobileFragment fragment, Ye.a_2 completion) {
        this.fragment = fragment;
        super(2, completion);
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 completion) {
        return new PhoneStartContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhoneStartContinuation) create((zg.G_2) obj, (Ye.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Ue.q_2.b(o);

        ReservationInputViewModel navigator = this.fragment.getNavigator();

        // Both calls receive the navigator's viewModelScope, which is cancelled when that
        // ViewModel is cleared, not with this fragment. This method returns right after handing
        // both over.
        zg.I_2.q(ViewModelKt.getViewModelScope(navigator), null, null, new ReloadSummaryAction(navigator, null), 3);

        zg.I_2.q(ViewModelKt.getViewModelScope(navigator), null, null, new ReservationErrorHandlerCoroutine(navigator, null), 3);

        return Unit.INSTANCE;
    }
}
