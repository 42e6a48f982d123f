/*
 * Lookup table from MemberProviderType ordinals to switch cases 1 to 5: GOOGLE, KAKAO, NAVER,
 * FACEBOOK, LINE. Any other constant, APPLE included, stays 0 and takes the default case.
 */
package app.mypage;

import jalvitro.mobile.domain.model.enums.MemberProviderType;

public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType;

    static {
        int[] ordinals = new int[MemberProviderType.values().length];
        try {
            ordinals[MemberProviderType.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.KAKAO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // NAVER is case 3 here but case 4 in ExtendedProviderSwitchMap, so each switch must
            // read from the table it was written against.
            ordinals[MemberProviderType.NAVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.LINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType = ordinals;
    }
}
