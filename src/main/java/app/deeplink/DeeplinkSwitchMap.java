/*
 * Builds two lookup tables that turn enum ordinals into fixed case numbers: one for the deeplink
 * enum, and one for the link type enum. Each table has one int slot per constant. A listed
 * constant's slot holds a number from 1 upward, and any constant not listed keeps 0. Both tables
 * are filled once in the static initializer, before either field can be read, so code keyed on
 * these numbers stays the same when the enums' declaration order changes.
 */
package app.deeplink;

import jalvitro.mobile.domain.model.enums.DeeplinkEnums;
import jalvitro.mobile.domain.model.enums.LinkType;

public abstract class DeeplinkSwitchMap {
    /**
     * Indexed by DeeplinkEnums ordinal; holds 1 to 40 for listed constants and 0 for any other.
     */
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$DeeplinkEnums;
    /**
     * Indexed by LinkType ordinal; DEEP_LINK, WEB and NONE map to 1, 2 and 3.
     */
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$LinkType;

    static {
        // Sized from values() at class-init time, so every ordinal of the current enum has a slot
        // and none is out of range.
        int[] deeplinkOrdinals = new int[DeeplinkEnums.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time only
        // leaves its own slot at 0 and the rest of the table is still filled.
        try {
            // For example, if HOME were declared third, its ordinal would be 2, and this line
            // would store 1 at index 2.
            deeplinkOrdinals[DeeplinkEnums.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.EXPLORER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.REVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.TICKETS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.RESERVATIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.RESERVATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.MYPAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.APPSFLYER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.CASH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.IDENTIFICATION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.CONSULTATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.WITHDRAW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.PROMPT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Case numbers follow the order of these assignments, not the enum's order, so LOGIN
            // is always 14 wherever it is declared.
            deeplinkOrdinals[DeeplinkEnums.LOGIN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.FACEAI.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.LOADURL.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.LAUNCHURL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.SEARCH.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.NOTIFICATION.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.CONCERN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.REPORT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.SCRAPS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.RECENTLY.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.POINT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.COUPON.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.EVENT.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.HOSPITAL.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.DOCTOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.TVS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.PURCHASED.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.QUESTIONS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.COMMENTS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.INSURANCE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.PROMOTIONS.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.CART.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.PAYMENT.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.IXVINIX.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.FRAY.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            deeplinkOrdinals[DeeplinkEnums.ZENDESK.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Last deeplink entry; a new enum constant added after this would read 0 until a line
            // for it is added here.
            deeplinkOrdinals[DeeplinkEnums.YEOSHIN_ONELINK_ME.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        // The table is published only after all 40 slots are filled.
        $SwitchMap$jalvitro$mobile$domain$model$enums$DeeplinkEnums = deeplinkOrdinals;
        // Built the same way, as a separate table sized by LinkType.
        int[] linkTypeOrdinals = new int[LinkType.values().length];
        try {
            linkTypeOrdinals[LinkType.DEEP_LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            linkTypeOrdinals[LinkType.WEB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            linkTypeOrdinals[LinkType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Three entries; any further LinkType constant reads 0.
        $SwitchMap$jalvitro$mobile$domain$model$enums$LinkType = linkTypeOrdinals;
    }
}
