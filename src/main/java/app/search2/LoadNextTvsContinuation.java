/*
 * Holds the saved state and result for a suspended loadNextTvs call, and on resume passes itself
 * back into that method.
 */
package app.search2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadNextTvsContinuation extends ContinuationImpl {
    public SearchTab state;
    public Object result;
    public int label;
    public SearchViewModel fragment;

    public LoadNextTvsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the rest of label is kept while the
        // call back into loadNextTvs is flagged.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.loadNextTvs(null, this);
    }
}
