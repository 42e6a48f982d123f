/*
 * Maps each coupon benefit type's ordinal to a case number for switch statements: DISCOUNT 1,
 * POINT 2, PERCENT_DISCOUNT 3; any other constant keeps 0.
 */
package app.my.card;

import jalvitro.mobile.domain.model.enums.CouponBenefitType;

public abstract class CouponBenefitTypeMappings {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$CouponBenefitType;

    static {
        int[] is = new int[CouponBenefitType.values().length];
        // Each lookup has its own guard, so a constant missing at run time leaves its slot at 0
        // and class init does not fail.
        try {
            is[CouponBenefitType.DISCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CouponBenefitType.POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CouponBenefitType.PERCENT_DISCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$CouponBenefitType = is;
    }
}
