/*
 * Coroutine body that reads the hospital id from the fragment arguments. It then starts a hospital
 * load on the fragment's ReservationTicketViewModel in that view model's scope, and returns Unit
 * without waiting for the load.
 */
package reservation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 화면 인자로 받은 병원 ID로 예약 정보를 불러온다.
 */
public final class PhoneLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ReservationPhoneFragment fragment;

    public PhoneLoadContinuation(final ReservationPhoneFragment fragment,
                             final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value,
                             final kotlin.coroutines.Continuation completion) {
        return new PhoneLoadContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(final Object scope,
                           final Object completion) {
        // Each invoke builds a new instance through create and runs it straight away with Unit as
        // the resume value.
        return ((PhoneLoadContinuation) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        final ReservationPhoneFragment fragment = this.fragment;
        final Bundle arguments = fragment.getArguments();
        Long hospitalId;
        if (arguments != null) {
            // Bundle.getLong returns 0 for a missing key, so when arguments exist but hold no id
            // the load uses 0. The value -1 is used only when the fragment has no arguments at
            // all.
            final long hospitalIdValue = arguments.getLong("extra_hospital_id");
            hospitalId = (Long) (hospitalIdValue);
        } else {
            hospitalId = null;
        }
        final Bundle arguments2 = fragment.getArguments();
        if (arguments2 != null) {
            arguments2.getLong("extra_reservation_id");
        }
        // The navigator must be a ReservationTicketViewModel; otherwise this cast throws
        // ClassCastException.
        final ReservationTicketViewModel myViewModel = (ReservationTicketViewModel) fragment.getNavigator();
        long longValue;
        if (hospitalId != null) {
            longValue = hospitalId;
        } else {
            longValue = -1L;
        }
        myViewModel.getClass();

        // Launched in viewModelScope with the default start, so the load is scheduled at once and
        // is cancelled when the view model is cleared, not when this coroutine ends.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(myViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ReservationJavaBlocks.loadHospitalBlock(myViewModel, longValue));
        return Unit.INSTANCE;
    }
}
