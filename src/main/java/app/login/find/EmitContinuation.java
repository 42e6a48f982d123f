/*
 * Continuation for a suspended VerifyTypeFlow.emit. Resuming records the result, sets the sign bit
 * of label and re-enters emit with a null value and this object.
 */
package app.login.find;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final VerifyTypeFlow collector;

	public EmitContinuation(VerifyTypeFlow collector, Continuation continuation) {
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
