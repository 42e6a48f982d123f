/*
 * Carries the resume state for RecommendUseCase.fetchRecommend and calls that method again with
 * itself on resume. The checked AuthError that fetchRecommend can throw is let out unchanged
 * through invokeSuspend.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import analysis.error.AuthError2;
import analysis.error.AuthError;

/** Continuation of RecommendUseCase.fetchRecommend, which may throw AuthError2. */
public final class ThrowingSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RecommendUseCase owner;

    public ThrowingSuspendContinuation(RecommendUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        try {
        return owner.fetchRecommend(null, this);
        } catch (AuthError e) {
            // Rethrown unchanged: invokeSuspend cannot declare the checked AuthError.
            throw ThrowingSuspendContinuation.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * This works because the cast to T is erased. The caller picks T as RuntimeException, so no
     * throws clause is needed, yet the original exception object, such as an AuthError, is what
     * actually gets thrown. The method never returns, and the throw at the call site only
     * satisfies the compiler's flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
