package app.search2;

import jalvitro.mobile.domain.model.enums.SearchFilterClick;

/**
 * Ordinal-to-case tables for search switches. Unset slots stay 0 and take the default branch.
 */
public abstract class SearchSwitchMap {
    public static final int[] $SwitchMap$jalvitro$mobile$domain$model$enums$SearchFilterClick;
    public static final int[] $SwitchMap$app$search2$SearchMode;

    static {
        int[] filterOrdinals = new int[SearchFilterClick.values().length];
        try {
            filterOrdinals[SearchFilterClick.CHECKBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterOrdinals[SearchFilterClick.REGION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterOrdinals[SearchFilterClick.HOSPITAL_OPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            filterOrdinals[SearchFilterClick.SORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$jalvitro$mobile$domain$model$enums$SearchFilterClick = filterOrdinals;
        // "SearchMode" is SearchEventType, the package's only enum with seven or more constants (it is
        // also imported as ActionType by SearchViewModel).
        int[] modeOrdinals = new int[SearchEventType.values().length];
        try {
            // Uses the literal ordinal 6, so SearchMode needs at least seven constants. Otherwise
            // the index error is not a NoSuchFieldError and class initialisation fails.
            modeOrdinals[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$search2$SearchMode = modeOrdinals;
        // Indexes 0 to 3 are fixed literals, so SearchCategory needs at least four constants.
        int[] categoryOrdinals = new int[SearchCategory.values().length];
        try {
            categoryOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategory event = SearchCategory.EVENT;
            categoryOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategory event = SearchCategory.EVENT;
            categoryOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SearchCategory event = SearchCategory.EVENT;
            categoryOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
