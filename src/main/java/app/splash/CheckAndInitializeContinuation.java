/*
 * Resume state for AppStartupViewModel.checkAndInitialize, whose saved values sit in the public
 * fields while that method is suspended.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the startup check.
 */
public final class CheckAndInitializeContinuation extends ContinuationImpl {
    public AppStartupViewModel savedViewModel;
    public int step;
    public Object result;
    public int label;
    public final AppStartupViewModel viewModel;

    public CheckAndInitializeContinuation(AppStartupViewModel appStartupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = appStartupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters checkAndInitialize with this same object, which
        // then reads result and label to carry on.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkAndInitialize(this);
    }
}
