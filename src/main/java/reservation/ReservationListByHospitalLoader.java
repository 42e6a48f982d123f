/*
 * Coroutine body that reads a hospital id from the fragment's arguments and launches the
 * by-hospital reservation load in the fragment's view model. It never suspends and always
 * launches, using a fallback id when the arguments are missing.
 */
package reservation;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ReservationListByHospitalLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReservationListByHospitalFragment $this_load;

    public ReservationListByHospitalLoader(ReservationListByHospitalFragment reservationListByHospitalFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_load = reservationListByHospitalFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReservationListByHospitalLoader(this.$this_load, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReservationListByHospitalLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is fetched but never returned, since the body completes in one
        // pass.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ReservationListByHospitalFragment reservationListByHospitalFragment = this.$this_load;
        BaseBundle arguments = reservationListByHospitalFragment.getArguments();
        // A bundle without the key gives 0 from getLong, while a null bundle gives null here.
        Long hospitalId = arguments != null ? new Long(arguments.getLong("extra_hospital_id")) : null;
        ReservationByHospitalViewModel navigator = reservationListByHospitalFragment.getNavigator();
        // Example: null arguments give -1, a bundle lacking the key gives 0, and a bundle holding
        // 42 gives 42. Each value is passed to the load unchanged.
        long id = hospitalId != null ? hospitalId.longValue() : -1L;
        // Dereferences the view model before launching, so a null navigator fails here rather than
        // inside the launch call.
        navigator.getClass();
        // The load belongs to the view model scope, not to this body, so it keeps running after
        // invokeSuspend returns Unit.
        BuildersKt.launch(ViewModelKt.getViewModelScope(navigator), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ReservationJavaBlocks.loadReservationsByHospitalBlock(navigator, id));
        return Unit.INSTANCE;
    }
}
