/*
 * Logs a marketing start attribution event for the home screen when the show_popup preference is
 * set, as a coroutine body bound to one HomeViewModel. invoke builds a fresh instance through
 * create, dropping the scope, and runs invokeSuspend, which never suspends.
 */
package app.ui.actions;

import jalvitro.mobile.domain.attribution.AttributionKeys;

import app.pool2.PoolRegistry;
import app.ui.AppViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupDisplaySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public PopupDisplaySuspendLambda(HomeViewModel viewModel,
                                     kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new PopupDisplaySuspendLambda(this.viewModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupDisplaySuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        // When the preference is false, nothing is logged. The preference is only read, never
        // cleared, so the event repeats on every run while it stays true.
        if (homeViewModel.preferenceManager2.getBooleanPref("show_popup")) {
            Logger2 logger2 = PoolRegistry.pool;
            homeViewModel.preferenceManager2.getBooleanPref("show_popup");
            Object[] args = new Object[0];
            logger2.getClass();
            Logger2.log(args);
            // This calls the AttributionEventsKt overload with explicit flags, true then false,
            // rather than the AppViewModel.logAttributionEvent form used by the other home
            // actions.
            app.ui.AttributionEventsKt.logAttributionEvent(homeViewModel, AttributionKeys.MKT_BrazeStart, null, null, true, false);
        }
        return Unit.INSTANCE;
    }
}
