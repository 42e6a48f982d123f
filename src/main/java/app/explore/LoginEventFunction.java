/*
 * Suspend lambda run once per event. It logs the event under the "EventBus" tag, then pops the
 * login root fragment's back stack back past the system log-in destination. The event's value does
 * not change what happens.
 */
package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
import androidx.navigation.NavController;
import app.pool2.PoolRegistry;
import kotlin.ResultKt;

import jalvitro.mobile.R;
import jalvitro.mobile.ui.root.LoginRootFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginEventFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create, so each event gets its own copy of this lambda.
     */
    public Object event;
    public final LoginRootFragment fragment;

    public LoginEventFunction(Continuation continuation, LoginRootFragment loginRootFragment) {
        super(2, continuation);
        this.fragment = loginRootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        // The lazy holder's value may be null; the check below then skips the pop.
        NavController dialogController = (NavController) this.fragment.getLazyLoader().getValue();
        // Example: with back stack A, systemLogInFragment, B, the inclusive pop removes B and
        // systemLogInFragment and leaves A. If that destination is not on the stack, popBackStack
        // removes nothing.
        if (dialogController != null) {
            dialogController.popBackStack(R.id.systemLogInFragment, true); // no evidence beyond this site of which login step is left
        }
        return Unit.INSTANCE;
    }
}
