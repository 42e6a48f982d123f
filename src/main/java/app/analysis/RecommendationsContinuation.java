/*
 * Resumption frame for BrisaVelViewModel.loadEventModels. invokeSuspend saves the value, flags
 * label as resuming, and returns whatever loadEventModels gives back.
 */
package app.analysis;

import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendationsContinuation extends ContinuationImpl {
    /**
     * L$0 through L$4 are slots for a view model, two collections, an iterator and a
     * RecommendationsUiModel; nothing in this class writes them.
     */
    public BrisaVelViewModel L$0;
    public Collection L$1;
    public Iterator L$2;
    public RecommendationsUiModel L$3;
    public Collection L$4;
    public Object result;
    public int label;
    public final BrisaVelViewModel this$0;

    public RecommendationsContinuation(BrisaVelViewModel brisaVelViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = brisaVelViewModel;
    }

    @Override // app.suspend.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BrisaVelViewModel.loadEventModels(this.this$0, null, this);
    }
}
