package app.ui.actions

/**
 * Kind of a one-time event of the review screens. The list's handler (LambdaDispatcher kind 5) and the
 * detail's (ReviewDetailEventHandler) branch on the ordinal: 0 tab, 1 filter sheet, 2 sort sheet,
 * 3 option sheet, 4 hide result, 5 delete complete.
 */
enum class ReviewAction {
    UPDATE_TAB,
    FILTER_BOTTOM_SHEET,
    SORT_BOTTOM_SHEET,
    OPTION_BOTTOM_SHEET,
    RESULT,
    DELETE_COMPLETE,

    /** The help menu of the my-reviews screen (MyReviewActionHandler shows the feedback sheet). */
    HELP,
}
