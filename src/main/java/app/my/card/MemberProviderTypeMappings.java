package app.my.card;

import jalvitro.mobile.domain.model.enums.MemberProviderType;

public abstract class MemberProviderTypeMappings {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType;

    static {
        // The array is sized by values().length, so every ordinal is a valid index; a constant
        // absent at run time raises NoSuchFieldError, which is caught and leaves that slot at 0.
        int[] is = new int[MemberProviderType.values().length];
        try {
            is[MemberProviderType.KAKAO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MemberProviderType.NAVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MemberProviderType.APPLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MemberProviderType.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MemberProviderType.GOOGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MemberProviderType.LINE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$MemberProviderType = is;
    }
}
