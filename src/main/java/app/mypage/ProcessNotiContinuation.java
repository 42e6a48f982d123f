/*
 * Continuation that holds the resume state for NotificationSettingsViewModel.setNotiConfigOff. The
 * viewModel and configType fields are mutable slots for that method. When resumed, it saves the
 * result and calls setNotiConfigOff again with itself.
 */
package app.mypage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import jalvitro.mobile.domain.model.enums.NotiConfigType;

public final class ProcessNotiContinuation extends ContinuationImpl {
    public NotificationSettingsViewModel viewModel;
    public NotiConfigType configType;
    public Object result;
    public int labelResult;
    public final NotificationSettingsViewModel owner;

    public ProcessNotiContinuation(NotificationSettingsViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells setNotiConfigOff to resume from this object; the null argument is
        // passed only on this resume path.
        this.labelResult |= 0x80000000;
        return this.owner.setNotiConfigOff(null, this);
    }
}
