package jalvitro.mobile.domain.model.enums

/**
 * Title bar color scheme of a web page.
 */
enum class UriColor {
    NORMAL,
    GRAY,
    LIGHTGRAY,
    ACCENT,
    FULLSCREEN,
    FULLSCREEN_LIGHTICON;

    companion object {
        /**
         * The dark schemes (ACCENT, GRAY, FULLSCREEN_LIGHTICON) take light icons.
         */
        fun isLightIcon(color: UriColor?): Boolean =
            color == ACCENT || color == GRAY || color == FULLSCREEN_LIGHTICON
    }
}
