/*
 * Runs the view model's startup initialization as a suspend lambda: invoke builds a fresh copy
 * through create, bound to the same view model, and starts it with Unit. The invokeSuspend method
 * calls initialize once, and the label field records whether that call has already been made.
 */
package app.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The startup work SplashStartLambda launches in the view model's scope: the initialization call,
 * version check and login check (AppStartupViewModel.initialize). No evidence beyond
 * SplashStartLambda and app.splash.start(), which runs the same work.
 */
public final class StartupInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means initialize has not been called yet; 1 means this run is the resumption after it
     * suspended; any other value throws.
     */
    public int label;
    public final AppStartupViewModel viewModel;

    public StartupInitLambda(AppStartupViewModel appStartupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appStartupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupInitLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke runs a new instance from create, so this object's label is never reused.
        return ((StartupInitLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // If initialize suspends, the marker is returned and the coroutine later resumes with
            // label 1.
            if (StartupInitializeKt.initialize(this.viewModel, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (this.label == 1) {
            // On resumption, a failed result rethrows its exception instead of returning Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
