/*
 * Resume state for AppStartupViewModel.onLoginComplete, holding a Summary.RS.Payload and the view
 * model in public fields while that method is suspended.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import jalvitro.mobile.domain.model.network.members.Summary;

/**
 * Continuation for post-login flow.
 */
public final class LoginCompleteContinuation extends ContinuationImpl {
    public AppStartupViewModel savedViewModel;
    public Summary.RS.Payload payload;
    public Object result;
    public int label;
    public final AppStartupViewModel viewModel;

    public LoginCompleteContinuation(AppStartupViewModel appStartupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = appStartupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters onLoginComplete with this object so it can
        // continue from the stored result and label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onLoginComplete(this);
    }
}
