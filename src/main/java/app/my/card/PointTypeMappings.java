/*
 * Maps point type ordinals to switch case numbers: RESTRICT 1, REFUND 2, REWARD 3, USE 4, DEDUCT
 * 5, PERISH 6; any other constant keeps 0.
 */
package app.my.card;

import jalvitro.mobile.domain.model.enums.PointType;

public abstract class PointTypeMappings {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$PointType;

    static {
        // Each entry is set in its own try, so one missing constant does not stop the rest; if
        // REFUND were absent, REWARD would still get 3.
        int[] is = new int[PointType.values().length];
        try {
            is[PointType.RESTRICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointType.REFUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointType.REWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointType.USE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointType.DEDUCT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointType.PERISH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$jalvitro$mobile$domain$model$enums$PointType = is;
    }
}
