/*
 * Lookup table from Provider ordinal to a case number: NAVER gives 1, KAKAO 2, GOOGLE 3 and
 * FACEBOOK 4, and any other constant gives 0. A switch on a Provider reads
 * table[provider.ordinal()] and branches on that number.
 */
package app.explore;

import jalvitro.mobile.domain.constants.Constants;

public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$constants$Constants$Provider;

    static {
        // Sized from values(), so every ordinal indexes safely and unlisted constants keep the
        // default 0.
        int[] ordinals = new int[Constants.Provider.values().length];
        // Constants missing at runtime are skipped
        try {
            ordinals[Constants.Provider.NAVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Constants.Provider.KAKAO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Constants.Provider.GOOGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Constants.Provider.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$constants$Constants$Provider = ordinals;
    }
}
