/*
 * A two-step coroutine body for startupChecksCoroutine. create copies it bound to a scope, and
 * invoke makes that copy and starts it with Unit. invokeSuspend runs the call at label 0 and hands
 * back the suspend marker if the call suspends; once resumed at label 1, it finishes with Unit.
 */
package app.main;

import jalvitro.mobile.ui.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The main activity's startup checks as a launchable block (scope receiver): runs
 * startupChecksCoroutine in the launched scope. No evidence beyond MainActivityEventHandler.
 */
public final class StartupChecksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not yet started and 1 means waiting for startupChecksCoroutine to resume this; any
     * other value makes invokeSuspend throw.
     */
    public int label;
    public Object scope;
    public final MainActivity activity;

    public StartupChecksCoroutine(Continuation continuation, MainActivity mainActivity) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupChecksCoroutine startupChecksCoroutine = new StartupChecksCoroutine(continuation, this.activity);
        // The copy, not this instance, carries the scope that invokeSuspend later casts to
        // CoroutineScope.
        startupChecksCoroutine.scope = obj;
        return startupChecksCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartupChecksCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call, so a resume after suspension takes the label 1 branch instead
            // of running the checks a second time.
            this.label = 1;
            if (StartupChecksCoroutineKt.startupChecksCoroutine((CoroutineScope) this.scope, this.activity, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (this.label == 1) {
            // On resume, a failed result from startupChecksCoroutine is rethrown here; a
            // successful one falls through to Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
