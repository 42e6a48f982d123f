/*
 * Flow that reads the StateHolder source through a VerifyTypeFlow collector tied to the
 * FindViewModel owner. kind is passed to that collector and is the only difference between the
 * three branches of collect.
 */
package app.login.find;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.StateHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
	public final int kind;
	public final StateHolder source;
	public final FindViewModel owner;

	public MappedFlow(StateHolder source, FindViewModel owner, int kind) {
		this.source = source;
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    VerifyTypeFlow mappedCollector0 = new VerifyTypeFlow(collector, this.owner, 0);
                    // The caller's collector is not handed to source directly. source sees only
                    // the wrapper, which holds it.
                    this.source.collect(mappedCollector0, continuation);
                    // Returns the suspended marker whatever source.collect returned, so the caller
                    // treats this collect as suspended.
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            case 1:
                {
                    VerifyTypeFlow mappedCollector1 = new VerifyTypeFlow(collector, this.owner, 1);
                    this.source.collect(mappedCollector1, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            default:
                {
                    VerifyTypeFlow mappedCollector2 = new VerifyTypeFlow(collector, this.owner, 2);
                    this.source.collect(mappedCollector2, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }

}
