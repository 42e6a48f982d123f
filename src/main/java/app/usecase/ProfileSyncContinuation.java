/*
 * Resume state for QuestSystemCardUseCase.hasSystemCard: invokeSuspend stores the value it
 * receives, marks state with Integer.MIN_VALUE and calls hasSystemCard with this continuation,
 * passing its return straight back.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;

public final class ProfileSyncContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final QuestSystemCardUseCase owner;

    public ProfileSyncContinuation(QuestSystemCardUseCase owner, ContinuationImpl completion) {
        // owner is the QuestSystemCardUseCase re-entered on resume; completion gets the final
        // outcome.
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object profileSync = owner.hasSystemCard(this);
        if (profileSync == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return profileSync;
        }
        return profileSync;
    }
}
