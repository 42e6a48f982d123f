package app.explore.ui

/** The explore screen's option buttons, each opening its own bottom sheet. */
enum class ExploreAction {
    /** Ranking sort order. */
    RANK_SELECT,
    /** Benefit (coupon) category filter. */
    COUPON_SELECT,
    /** Sort order of the nearby list. */
    NEAR_SELECT
}
