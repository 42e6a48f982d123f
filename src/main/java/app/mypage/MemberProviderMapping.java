/*
 * Lookup table from MemberProviderType ordinals to case numbers: five provider constants get 1 to
 * 5 in the order set below, and any other constant stays 0.
 */
package app.mypage;

import jalvitro.mobile.domain.model.enums.MemberProviderType;

public abstract class MemberProviderMapping {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType;

    static {
        int[] iArr = new int[MemberProviderType.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at run time leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            iArr[MemberProviderType.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MemberProviderType.KAKAO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MemberProviderType.FACEBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MemberProviderType.NAVER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[MemberProviderType.LINE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType = iArr;
    }
}
