/*
 * Lookup table from Constants.FilterState ordinals to switch cases. COMPLETE maps to 1; every
 * other state stays 0 and falls to the default case.
 */
package app.mypage;

import jalvitro.mobile.domain.constants.Constants;

public abstract class FilterStateSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$constants$Constants$FilterState;

    static {
        int[] ordinals = new int[Constants.FilterState.values().length];
        try {
            ordinals[Constants.FilterState.COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$constants$Constants$FilterState = ordinals;
    }
}
