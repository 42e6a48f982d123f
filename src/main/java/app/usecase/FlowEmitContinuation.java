package app.usecase;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of a flow collector's emit. */
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public FlowCollector value;

    public final FlowCollector owner;

    /**
     * completion is typed Ye.a_2 here, unlike the ContinuationImpl completions elsewhere.
     */
    public FlowEmitContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // emit gets null as its value, and its result is returned unwrapped.
        return owner.emit(null, this);
    }
}
