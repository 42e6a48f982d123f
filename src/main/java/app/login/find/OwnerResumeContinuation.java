/*
 * Continuation for FindViewModel.resumeOwner. Resuming stores the result and sets the sign bit of
 * label. It then re-enters resumeOwner with the owner, a null argument and itself.
 */
package app.login.find;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResumeContinuation extends ContinuationImpl {
	public FindViewModel savedOwner;
	public Object result;
	public int label;
	public final FindViewModel owner;

	public OwnerResumeContinuation(FindViewModel owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return FindViewModel.resumeOwner(owner, null, this);
	}
}
