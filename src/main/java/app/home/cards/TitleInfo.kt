package app.home.cards

/**
 * Title area of a carousel card: the title, an optional subtitle, and whether the "new" badge
 * shows next to the title. Fields, so bindings read them directly.
 */
data class TitleInfo(
    @JvmField val title: String?,
    @JvmField val subTitle: String?,
    @JvmField val isBadgeVisible: Boolean,
)
