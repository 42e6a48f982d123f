/*
 * Suspend lambda that records "loginroot" as the deeplink state manager's last route and then
 * posts the logout event on the shared event bus. It never suspends and returns Unit.
 */
package app.explore;

import app.dialog.EventBus;
import app.dialog.RootEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginRootLogoutFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TitleBarViewModel viewModel;

    public LoginRootLogoutFunction(TitleBarViewModel titleBarViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = titleBarViewModel;
    }

    /**
     * Each run gets a fresh copy bound to the same view model; the scope argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginRootLogoutFunction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginRootLogoutFunction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Written before the post, so the stored route is already set when the logout event goes
        // out.
        this.viewModel.getDeeplinkStateManager().setLastRoute("loginroot");
        EventBus.INSTANCE.post(RootEvent.LogoutEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
