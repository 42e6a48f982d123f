/*
 * Coroutine lambda run for each startup check event sent to a MainActivity over an event bus.
 * create binds the event to a fresh instance, invoke runs it, and invokeSuspend logs the event and
 * starts a new StartupChecksCoroutine. It returns Unit without suspending; the checks themselves
 * run in the launched coroutine.
 */
package app.main;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.dialog.StartupCheckEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logging.Logger2;
import app.pool2.PoolRegistry;
import kotlin.ResultKt;

import jalvitro.mobile.ui.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reacts to a startup check event from the event bus by relaunching the startup checks.
 */
public final class MainActivityEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object value;

    public MainActivityEventHandler(Continuation continuation2, MainActivity mainActivity) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MainActivityEventHandler mainActivityEventHandler = new MainActivityEventHandler(continuation2, this.activity);
        mainActivityEventHandler.value = obj;
        return mainActivityEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        return ((MainActivityEventHandler) create(obj, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object event = this.value;
        PoolRegistry.pool.tag("EventBus");
        Objects.toString(event);
        Logger2.d();
        // The cast only checks the event type; a wrong type throws ClassCastException and nothing
        // is launched.
        StartupCheckEvent startupCheckEvent = (StartupCheckEvent) event;
        int i = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = this.activity;
        // getClass throws NullPointerException on a null activity before the launch.
        mainActivity.getClass();
        // Launching in the activity's lifecycleScope ties the checks to the activity, so they are
        // cancelled when its lifecycle is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new StartupChecksCoroutine(null, mainActivity), 3);
        return Unit.INSTANCE;
    }
}
