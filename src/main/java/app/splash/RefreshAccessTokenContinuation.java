/*
 * Resume state for AppStartupViewModel.refreshAccessToken, with the view model saved in a public
 * field while that method is suspended.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for refresh token flow.
 */
public final class RefreshAccessTokenContinuation extends ContinuationImpl {
    public AppStartupViewModel savedViewModel;
    public Object result;
    public int label;
    public final AppStartupViewModel viewModel;

    public RefreshAccessTokenContinuation(AppStartupViewModel appStartupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = appStartupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and calls refreshAccessToken again with this object, which
        // then continues from result and label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshAccessToken(this);
    }
}
