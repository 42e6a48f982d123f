package reservation;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationListByHospitalLoader extends af.k implements Function2 {
    public final ReservationListByHospitalFragment $this_load;

    public ReservationListByHospitalLoader(ReservationListByHospitalFragment reservationListByHospitalFragment, Ye.a_2 continuation) {
        super(2, continuation);
        this.$this_load = reservationListByHospitalFragment;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 continuation) {
        return new ReservationListByHospitalLoader(this.$this_load, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReservationListByHospitalLoader) create((zg.G_2) obj, (Ye.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
        Ue.q_2.b(obj);
        ReservationListByHospitalFragment reservationListByHospitalFragment = this.$this_load;
        BaseBundle arguments = reservationListByHospitalFragment.getArguments();
        // Absent arguments give -1 as the id. A missing key in present arguments gives 0 from
        // getLong instead.
        Long hospitalId = arguments != null ? new Long(arguments.getLong("extra_hospital_id")) : null;
        ReservationByHospitalViewModel navigator = reservationListByHospitalFragment.getNavigator();
        long id = hospitalId != null ? hospitalId.longValue() : -1L;
        navigator.getClass();
        // No error path exists here: the load always starts, tied to the view model's scope, even
        // with an id of -1 or 0.
        zg.I_2.q(ViewModelKt.getViewModelScope(navigator), null, null, new ReservationsByHospitalLoader(navigator, id, null), 3);
        return Unit.INSTANCE;
    }
}
