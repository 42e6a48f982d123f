/*
 * Suspend lambda run once for each event from a collected stream. It logs the event under the
 * "EventBus" tag, then tells the main root fragment's navigator to handle the fixed deeplink
 * "deeplinkEventBus", whatever the event holds. It has no suspension point, so every run returns
 * Unit.
 */
package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.Logger2;
import app.pool2.PoolRegistry;
import kotlin.ResultKt;

import jalvitro.mobile.ui.root.MainRootFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeeplinkEventFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; it holds the incoming event for the single run of that copy.
     */
    public Object event;
    public final MainRootFragment fragment;

    public DeeplinkEventFunction(Continuation continuation, MainRootFragment mainRootFragment) {
        super(2, continuation);
        this.fragment = mainRootFragment;
    }

    /**
     * Builds a fresh copy bound to the same fragment and stores the event in it, so each event
     * runs on its own instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeeplinkEventFunction deeplinkEventFunction = new DeeplinkEventFunction(continuation, this.fragment);
        deeplinkEventFunction.event = obj;
        return deeplinkEventFunction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeeplinkEventFunction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this lambda was resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        Object event = this.event;
        Logger2 logger2 = PoolRegistry.pool;
        logger2.tag("EventBus");
        Objects.toString(event);
        Logger2.flush();
        this.fragment.getNavigator().handleDeeplink("deeplinkEventBus");
        return Unit.INSTANCE;
    }
}
