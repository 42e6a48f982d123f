package app.usecase;

import af.c_2;

/** Continuation of SearchEventsCall.searchEvents. */
public final class NullArgDirectContinuation extends c_2 {
    public int label;
    public Object result;

    public final SearchEventsCall owner;

    public NullArgDirectContinuation(SearchEventsCall owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume without touching the step bits.
        this.label |= Integer.MIN_VALUE;
        // The result, marker or value, is returned directly with no o_2 wrapping.
        return owner.searchEvents(null, this);
    }
}
