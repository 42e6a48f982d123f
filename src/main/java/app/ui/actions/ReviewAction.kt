package app.ui.actions

/**
 * Kind of a one-time event of the review screens.
 */
enum class ReviewAction {
    UPDATE_TAB,
    OPTION_BOTTOM_SHEET,
    RESULT,
    DELETE_COMPLETE,

    /** The help menu of the my-reviews screen (MyReviewActionHandler shows the feedback sheet). */
    HELP,
}
