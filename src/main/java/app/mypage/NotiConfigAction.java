/*
 * No-argument action that toggles one notification setting on the settings view model. Branch 0
 * also sends the user to the system notification settings page for this app; any other branch only
 * toggles. The view model and config type are fixed at construction, so each instance always acts
 * on the same setting.
 */
package app.mypage;

import android.content.Context;
import android.content.Intent;

import jalvitro.mobile.domain.model.enums.NotiConfigType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotiConfigAction implements Function0 {
    public final int branch;
    public final NotificationSettingsViewModel owner;
    public final NotiConfigType configType;

    public NotiConfigAction(NotificationSettingsViewModel owner, NotiConfigType configType, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.configType = configType;
    }

    @Override
    public final Object invoke() {
        NotificationSettingsViewModel viewModel;
        switch(this.branch) {
            case 0: {
                viewModel = this.owner;
                // The toggle runs before the settings page is launched, so the view model's value
                // has already flipped when the system screen opens.
                viewModel.toggleConfigValue(this.configType);
                // Open the system notification settings for this app
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. Starting an activity from a context
                // that is not an activity requires it, and the context used here comes from the
                // view model.
                intent.addFlags(0x10000000);
                Context context = viewModel.getAppContext();
                // The package name tells the system which app's notification page to show.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent, null);
                return Unit.INSTANCE;
            }
            default: {
                // Any branch value other than 0 lands here and only flips the value, without
                // leaving the app.
                this.owner.toggleConfigValue(this.configType);
                return Unit.INSTANCE;
            }
        }
    }
}
