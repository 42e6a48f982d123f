/*
 * A two-argument suspend lambda bound to a SplashFragment that handles one event per instance: it
 * selects the EventBus logger tag, converts the event to text, calls ErrorReporter.report and then
 * finishes the fragment's host activity. create copies the event into a fresh instance, and invoke
 * runs that instance straight through invokeSuspend, which never suspends and returns Unit.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import diagnostics.ErrorReporter;
import dialog.CardStateBase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logging.Logger2;
import kotlin.ResultKt;

import jalvitro.mobile.ui.screen.splash.SplashFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Finishes the activity when an EventBus event is received.
 */
public final class EventBusFinishLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final SplashFragment fragment;

    public EventBusFinishLambda(Continuation continuation, SplashFragment splashFragment) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventBusFinishLambda eventBusFinishLambda = new EventBusFinishLambda(continuation, this.fragment);
        // Each call gets its own instance, so one event never replaces another that a running
        // instance is handling.
        eventBusFinishLambda.event = obj;
        return eventBusFinishLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EventBusFinishLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        Object event = this.event;
        Logger2.Companion.tag("EventBus");
        Objects.toString(event);
        ErrorReporter.report();
        // The event must be a CardStateBase, or this cast throws ClassCastException and the
        // activity is not finished.
        CardStateBase cardState = (CardStateBase) event;
        // Exit after handling
        this.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
