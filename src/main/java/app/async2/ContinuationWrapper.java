/*
 * Continuation used to resume UserPropertyFetcher.fetchUserProperty: invokeSuspend records the
 * value it is resumed with, flags label, and calls fetchUserProperty again with this same object,
 * returning that call's result unchanged.
 */
package app.async2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final UserPropertyFetcher this$0;
    public Object L$0;
    public int label;
    public Object result;

    public ContinuationWrapper(UserPropertyFetcher userPropertyFetcher, ContinuationImpl completion) {
        super(completion);
        this.this$0 = userPropertyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stored before the call below, which receives this object and so can reach the resumed
        // value.
        this.result = value;
        // Sets only the sign bit, leaving the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.this$0.fetchUserProperty(this);
        return fetched; // the twin hands back the Result boxed (or COROUTINE_SUSPENDED)
    }
}
