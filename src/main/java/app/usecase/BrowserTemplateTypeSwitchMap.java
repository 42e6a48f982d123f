/*
 * Builds a static table that turns each BrowserTemplateType constant into a fixed case number from
 * 1 to 21, so a switch over the enum can branch on small constant ints rather than on ordinals.
 * The table is filled once, in the static initializer, and assigned to the public field only at
 * the end. Readers index it with constant.ordinal() and get 0 for any constant that has no entry.
 */
package app.usecase;

import jalvitro.mobile.domain.model.template.BrowserTemplateType;

/** Maps BrowserTemplateType ordinals to switch case numbers. */
public abstract class BrowserTemplateTypeSwitchMap {
    /**
     * Indexed by ordinal. Each slot holds that constant's case number, or 0 when the constant is
     * not listed below or was absent when the class loaded, so a switch on 0 takes its default
     * path.
     */
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$template$BrowserTemplateType;

    static {
        // Sized from values() so that every ordinal of the enum as loaded at run time has a slot,
        // including constants that get no case here.
        int[] mapping = new int[BrowserTemplateType.values().length];
        try {
            // Each assignment has its own try, so a constant missing from the loaded enum throws
            // NoSuchFieldError for that entry alone and the rest of the table is still filled. For
            // example, if HOME_BANNER_SHOWCASE had ordinal 4, mapping[4] would become 1.
            mapping[BrowserTemplateType.HOME_BANNER_SHOWCASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_BANNER_QUICK_MENU.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_SOLUTION_TAG_SALES_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_TREATMENT_FOCUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_POPULAR_SALES_EVENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_THEME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_BEST_TREATMENT_REVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_HOSPITAL_PLACE_SALES_EVENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_RECENT_VIEW_SALES_EVENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_EXCLUSIVE_SALES_EVENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_LOCATION_SALES_EVENT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_TREATMENT_COUNSELING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_HOSPITAL_COUPON_SALES_EVENT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_HOSPITAL_FOCUS_SALES_EVENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_BANNER_BOTTOM.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_TV.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_LOW_PRICE_SALES_EVENT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_NEW_SALES_EVENT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_CONSULTATION_TREATMENT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_CONSULTATION_SALES_EVENT.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrowserTemplateType.HOME_RECOMMEND_MUCH_ORDER_SALES_EVENT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // The field is set last, after every slot has been written during class initialization.
        $SwitchMap$jalvitro$mobile$domain$model$template$BrowserTemplateType = mapping;
    }
}
