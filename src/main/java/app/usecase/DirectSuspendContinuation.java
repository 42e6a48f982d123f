/*
 * Carries the resume state for InviteDeeplinkUseCase.handleInviteLink and, when the coroutine
 * resumes, calls that method again with itself as the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of InviteDeeplinkUseCase.handleInviteLink. */
public final class DirectSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final InviteDeeplinkUseCase owner;

    public DirectSuspendContinuation(InviteDeeplinkUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label to mark a resume, so handleInviteLink can recognise this
        // object and reuse it rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.handleInviteLink(null, this);
    }
}
