/*
 * Lookup table from NotiConfigType ordinals to switch cases 1 to 6: DEVICE_PUSH, SERVICE_PUSH,
 * MARKETING_PUSH, MARKETING_DISTURB_TIME_PUSH, MARKETING_SMS, MARKETING_EMAIL. Constants not
 * listed stay 0 and go to the default case. Each assignment has its own try block, so a constant
 * missing at runtime leaves only its own slot unset.
 */
package app.mypage;

import jalvitro.mobile.domain.model.enums.NotiConfigType;

public abstract class NotiConfigTypeSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$NotiConfigType;

    static {
        int[] ordinals = new int[NotiConfigType.values().length];
        try {
            ordinals[NotiConfigType.DEVICE_PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotiConfigType.SERVICE_PUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotiConfigType.MARKETING_PUSH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotiConfigType.MARKETING_DISTURB_TIME_PUSH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotiConfigType.MARKETING_SMS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotiConfigType.MARKETING_EMAIL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$NotiConfigType = ordinals;
    }
}
