/*
 * Continuation passed to VerifyTypeFlow.emit. invokeSuspend saves the resumed result and sets the
 * sign bit of label. It then calls emit again with null and itself.
 */
package app.login.find;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFlowContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final VerifyTypeFlow collector;

	public EmitFlowContinuation(VerifyTypeFlow collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return collector.emit((Object) null, this);
	}
}
