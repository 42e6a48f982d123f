/*
 * Continuation for MyInfoSnsViewModel.loadAccounts. On resume it stores the value in result, sets
 * the sign bit of label, and calls loadAccounts again with the same owner and this object.
 */
package app.mypage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelFetchContinuation extends ContinuationImpl {
    public final MyInfoSnsViewModel owner;
    public Object result;
    public int label;
    public MyInfoSnsViewModel savedOwner;

    public ViewModelFetchContinuation(MyInfoSnsViewModel myInfoSnsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = myInfoSnsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MyInfoSnsViewModel.loadAccounts(this.owner, this);
    }
}
