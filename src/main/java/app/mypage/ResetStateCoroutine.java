/*
 * Suspend block for the About view model. It reads the about info from the repository, wraps it in
 * an AboutEvent, and posts that event to the view model's uiEvent holder, which is then cleared.
 * It never suspends and returns Unit.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import app.imagepicker.ThrottledLiveData;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AboutViewModel screen;

    public ResetStateCoroutine(AboutViewModel screen, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance is bound to the same view model, so each run posts a new event built
        // from the latest repository data.
        return new ResetStateCoroutine(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetStateCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AboutViewModel screen = this.screen;
        // Both writes below go to this same holder, and their order matters: the event is set
        // first and null second.
        ThrottledLiveData uiEvent = screen.uiEvent;
        // Emit once, then clear so the event is not delivered again
        uiEvent.setValue(new AboutEvent(screen.repository.getAboutInfo()));
        uiEvent.setValue(null);
        return Unit.INSTANCE;
    }
}
