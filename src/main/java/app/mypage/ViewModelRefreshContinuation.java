package app.mypage;

import coroutines.Continuation2;

/**
 * Resumption frame for loadSummary. It keeps the owner and the last result so the call can
 * continue after suspending.
 */
public final class ViewModelRefreshContinuation extends Continuation2 {
    public final MyInfoSnsViewModel owner;
    public Object result;
    public int label;
    public MyInfoSnsViewModel savedOwner;

    public ViewModelRefreshContinuation(MyInfoSnsViewModel myInfoSnsViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = myInfoSnsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, which the re-entered method reads
        // before continuing.
        this.label |= Integer.MIN_VALUE;
        return MyInfoSnsViewModel.loadSummary(this.owner, this);
    }
}
