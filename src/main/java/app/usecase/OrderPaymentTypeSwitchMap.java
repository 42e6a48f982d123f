/*
 * Builds a static table indexed by OrderPaymentType ordinal that gives FastPay case number 1 and
 * Cash case number 2, so a switch can branch on fixed ints. Any other constant keeps 0.
 */
package app.usecase;

import jalvitro.mobile.domain.model.enums.OrderPaymentType;

/** Maps OrderPaymentType ordinals to switch case numbers. */
public abstract class OrderPaymentTypeSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$OrderPaymentType;

    static {
        int[] mapping = new int[OrderPaymentType.values().length];
        try {
            // The try lets a constant that is missing at run time leave its slot at 0 instead of
            // failing class initialization.
            mapping[OrderPaymentType.FastPay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderPaymentType.Cash.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$OrderPaymentType = mapping;
    }
}
