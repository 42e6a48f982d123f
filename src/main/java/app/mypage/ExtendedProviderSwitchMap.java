/*
 * Lookup table from MemberProviderType ordinals to switch cases 1 to 6: GOOGLE, KAKAO, FACEBOOK,
 * NAVER, LINE, APPLE. Constants not listed stay 0, the default case. Each entry sits in its own
 * try block, so a constant that is missing at runtime leaves only its own slot unset while the
 * rest of the table still loads.
 */
package app.mypage;

import jalvitro.mobile.domain.model.enums.MemberProviderType;

public abstract class ExtendedProviderSwitchMap {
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
            ordinals[MemberProviderType.FACEBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.NAVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.LINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // APPLE gets a case of its own here, unlike ProviderSwitchMap. In that table FACEBOOK
            // and NAVER also swap numbers, so case numbers from the two tables must not be mixed.
            ordinals[MemberProviderType.APPLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType = ordinals;
    }
}
