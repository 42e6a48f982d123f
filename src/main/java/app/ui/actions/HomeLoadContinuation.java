/*
 * Continuation object for HomeViewModel.loadHomeComponents. invokeSuspend keeps the resumed value
 * in result, marks the call as a resume with the sign bit of label, and re-enters the function
 * with two nulls and this object. The two callback fields live on this object; they are not passed
 * on re-entry.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class HomeLoadContinuation extends ContinuationImpl{
    public Function0 onSuccess;
    public HomeViewModel owner;
    public Function0 onFailure;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeLoadContinuation(HomeViewModel this$0, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return viewModel.loadHomeComponents(null,null , this);
    }
}
