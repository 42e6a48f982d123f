/*
 * Holds the state of a suspended applyState call on a search state collector. On resume it stores
 * the result and calls applyState again, passing a null state and itself as the continuation.
 */
package app.search2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchCallContinuation extends ContinuationImpl {
    public ViewPagerUiState state;
    public Object result;
    public SearchStateCollector caller;
    public int label;
    public final SearchStateCollector collector;

    public SearchCallContinuation(SearchStateCollector homeCollector, Continuation continuation) {
        super(continuation);
        this.collector = homeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, leaving the other bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.collector.applyState(null, this);
    }
}
