package app.ui.banner

/**
 * How a banner card shows its page indicator, read from the card's indicator style attribute;
 * [value] is the attribute's integer value (0, the attribute default, is NONE).
 */
enum class BannerIndicatorStyle(val value: Int) {
    NONE(0),
    CUSTOM(1),
    NUM_LEFT(2),
    NUM_RIGHT(3)
}
