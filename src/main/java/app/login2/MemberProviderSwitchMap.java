/*
 * Fills a table, once at class initialization, that maps each MemberProviderType ordinal to a case
 * number from 1 (GOOGLE) to 7 (SYSTEM), so a switch can branch on a provider by reading the table
 * at its ordinal. Slots with no entry stay 0.
 */
package app.login2;

import jalvitro.mobile.domain.model.enums.MemberProviderType;

// Maps provider ordinals to switch case labels
public abstract class MemberProviderSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType;

    static {
        int[] ordinals = new int[MemberProviderType.values().length];
        try {
            // Each assignment has its own try block, so a constant missing at run time leaves only
            // its own slot at 0 and does not stop the rest.
            ordinals[MemberProviderType.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.KAKAO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.NAVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.APPLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MemberProviderType.SYSTEM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType = ordinals;
    }
}
