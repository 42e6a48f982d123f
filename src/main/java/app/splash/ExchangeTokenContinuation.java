/*
 * Resume state for AppStartupViewModel.exchangeToken, with a token string and the view model held
 * in public fields while that method is suspended.
 */
package app.splash;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for token exchange flow.
 */
public final class ExchangeTokenContinuation extends ContinuationImpl {
    public AppStartupViewModel savedViewModel;
    public String token;
    public Object result;
    public int label;
    public final AppStartupViewModel viewModel;

    public ExchangeTokenContinuation(AppStartupViewModel appStartupViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = appStartupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and calls exchangeToken again with this object, which then
        // continues from result and label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.exchangeToken(this);
    }
}
