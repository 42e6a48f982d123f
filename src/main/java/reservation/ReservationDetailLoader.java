/*
 * Coroutine body that starts the reservation detail screen's load. It reads the reservation id
 * from the fragment's arguments and either launches the detail load in the view model or, with no
 * arguments, shows an error. create copies the fragment into a fresh instance for each run, and
 * invoke runs that instance straight away. The body never suspends.
 */
package reservation;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment;
import app.mypage.SwitchAction;
import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationDetailLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose arguments and view model the body uses; every instance made by create
     * shares it.
     */
    public final ReservationDetailFragment $this_load;

    public ReservationDetailLoader(ReservationDetailFragment reservationDetailFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_load = reservationDetailFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReservationDetailLoader(this.$this_load, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReservationDetailLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the resumed value is
        // ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        ReservationDetailFragment reservationDetailFragment = this.$this_load;
        BaseBundle arguments = reservationDetailFragment.getArguments();
        // getLong returns 0 for an absent key, so a bundle lacking the key still loads id 0. Only
        // a null bundle reaches the error branch.
        Long reservationId = arguments != null ? new Long(arguments.getLong("extra_reservation_id")) : null;
        if (reservationId != null) {
            ReservationDetailViewModel navigator = reservationDetailFragment.getNavigator();
            long id = reservationId.longValue();
            navigator.getClass();
            // The load runs in the view model's scope, so it outlives this body and is cancelled
            // with the view model.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(navigator), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ReservationJavaBlocks.loadReservationDetailBlock(navigator, id));
        } else {
            // The message comes from a string resource, and a SwitchAction with id 9 is passed as
            // the error's callback.
            reservationDetailFragment.getNavigator().showError(reservationDetailFragment.getString(2132017561), (kotlin.jvm.functions.Function0) new SwitchAction(reservationDetailFragment, 9));
        }
        return Unit.INSTANCE;
    }
}
