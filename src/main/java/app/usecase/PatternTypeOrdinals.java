/*
 * Builds a lookup from each PatternType's ordinal to a case number from 1 to 5, covering
 * PROMOTION, PROMOTION_NONLOGIN, PROMOTION_CUSTOM_FORMAT, EVENT and DOCTOR.
 */
package app.usecase;

import jalvitro.mobile.domain.model.enums.PatternType;

public abstract class PatternTypeOrdinals {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$PatternType;

    static {
        // The array is sized by values().length, so every ordinal indexes it safely, and constants
        // not listed keep 0. For example, EVENT's slot holds 4.
        int[] ordinals = new int[PatternType.values().length];
        // a constant missing at runtime is skipped
        try {
            ordinals[PatternType.PROMOTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PatternType.PROMOTION_NONLOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PatternType.PROMOTION_CUSTOM_FORMAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PatternType.EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PatternType.DOCTOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$PatternType = ordinals;
    }
}
