package app.explore;

import app.coroutines.Continuation2;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.dialog.EventChannel;
import app.dialog.LogoutEvent;
import app.result.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Records the login root as the last route, then broadcasts a logout event.
 */
public final class LoginRootLogoutFunction extends SuspendLambda implements Function2 {
    public final TitleBarViewModel viewModel;

    public LoginRootLogoutFunction(TitleBarViewModel titleBarViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = titleBarViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoginRootLogoutFunction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginRootLogoutFunction) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The route is stored before posting, so it is already in place when logout handlers run.
        this.viewModel.deeplinkStateManager.setLastRoute("loginroot");
        EventChannel channel = LogoutEvent.channel;
        // The channel itself is posted as the event object.
        channel.post(channel);
        return Unit.INSTANCE;
    }
}
