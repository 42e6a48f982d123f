/*
 * Lookup table from MyInfoDeeplinkType ordinals to switch case numbers: WITHDRAW maps to 1, and
 * every other constant stays 0, which is the default case.
 */
package app.mypage;

import jalvitro.mobile.model.my.MyInfoDeeplinkType;

public abstract class DeeplinkSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$model$my$MyInfoDeeplinkType;

    static {
        int[] ordinals = new int[MyInfoDeeplinkType.values().length];
        try {
            ordinals[MyInfoDeeplinkType.WITHDRAW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$model$my$MyInfoDeeplinkType = ordinals;
    }
}
