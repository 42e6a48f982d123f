package app.usecase;

import Cg.I_2;
import Cg.j_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of a flow collector's emit. */
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public j_2 value;

    public final I_2 owner;

    /**
     * completion is typed Ye.a_2 here, unlike the ContinuationImpl completions elsewhere.
     */
    public FlowEmitContinuation(I_2 owner, Ye.a_2 completion) {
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
