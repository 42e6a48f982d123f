package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
import app.navigation.DialogController;
import app.pool2.PoolRegistry;
import kotlin.ResultKt;

import jalvitro.mobile.R;
import jalvitro.mobile.ui.root.LoginRootFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs for each bus event: logs it, then shows the parent view through the login fragment's dialog
 * controller.
 */
public final class LoginEventFunction extends SuspendLambda implements Function2 {
    public Object event;
    public final LoginRootFragment fragment;

    public LoginEventFunction(Continuation continuation, LoginRootFragment loginRootFragment) {
        super(2, continuation);
        this.fragment = loginRootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each event gets a new instance, so events never share the event field.
        LoginEventFunction loginEventFunction = new LoginEventFunction(continuation, this.fragment);
        loginEventFunction.event = obj;
        return loginEventFunction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoginEventFunction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object event = this.event;
        Logger2 logger2 = PoolRegistry.pool;
        logger2.tag("EventBus");
        Objects.toString(event);
        Logger2.flush();
        DialogController dialogController = (DialogController) this.fragment.dialogLiveData.getValue();
        // While the LiveData holds no controller the event is dropped.
        if (dialogController != null) {
            dialogController.show(R.id.parentView, true);
        }
        return Unit.INSTANCE;
    }
}
