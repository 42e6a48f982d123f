/*
 * Continuation that holds the resume state for NotificationSettingsViewModel.loadNotiConfigs. When
 * it resumes, it records the result and calls loadNotiConfigs again with itself, so the load
 * continues from its last suspension.
 */
package app.mypage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * Mutable slots that loadNotiConfigs may fill and read across a suspension. This class itself
     * only writes the result and the label.
     */
    public NotificationSettingsViewModel owner;
    public Object result;
    public int labelResult;
    public final NotificationSettingsViewModel owner1;

    public LoadContinuation(NotificationSettingsViewModel owner1, ContinuationImpl completion) {
        super(completion);
        this.owner1 = owner1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit so that loadNotiConfigs treats this object as its own resumed state
        // instead of allocating a new one.
        this.labelResult |= 0x80000000;
        return this.owner1.loadNotiConfigs(this);
    }
}
