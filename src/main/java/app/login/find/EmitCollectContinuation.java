/*
 * Continuation used when VerifyTypeFlow.emit suspends. On resume it stores the result and sets the
 * sign bit of label. It then calls emit again with a null value and itself.
 */
package app.login.find;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final VerifyTypeFlow collector;

	public EmitCollectContinuation(VerifyTypeFlow collector, Continuation continuation) {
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
