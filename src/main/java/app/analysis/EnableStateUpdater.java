/*
 * Coroutine body that switches the owning BrisaVelViewModel's _isLoading holder to true.
 * FragmentAction launches it from its default branch in the view model's scope. It completes in
 * one step without suspending and returns Unit.
 */
package app.analysis;

import app.coroutines.ResumeCallback;
import app.result.ResultChecks;
import app.state.StateHolder;
import app.suspend.SuspendBlock;
import app.suspension.SuspendMarker;
import app.tasks.TaskScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnableStateUpdater extends SuspendBlock implements Function2 {
    public final BrisaVelViewModel this$0;

    public EnableStateUpdater(BrisaVelViewModel brisaVelViewModel, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.this$0 = brisaVelViewModel;
    }

    /**
     * Copies the captured view model into a new instance tied to the given callback; the scope
     * argument is ignored.
     */
    @Override // app.suspend.SuspendBlock
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        return new EnableStateUpdater(this.this$0, resumeCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EnableStateUpdater) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.suspend.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        BrisaVelViewModel brisaVelViewModel = this.this$0;
        StateHolder loadingState = brisaVelViewModel._isLoading;
        Boolean bool = Boolean.TRUE;
        // Throws NullPointerException here if _isLoading is null, before any update is attempted.
        loadingState.getClass();
        loadingState.updateState(null, bool);
        return Unit.INSTANCE;
    }
}
