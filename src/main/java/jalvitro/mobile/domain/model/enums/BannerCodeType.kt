/*
 * Enum that keeps each raw banner code string in value; from does the reverse lookup from a code
 * to its constant.
 */
package jalvitro.mobile.domain.model.enums

enum class BannerCodeType(val value: String) {
    HOME_SHOWCASE("HOME_080000000000"),
    HOME_TV_IMAGE("HOME_000000050000"),
    HOME_TV_TEXT("HOME_000000055000"),
    HOME_QUICKMENU("HOME_070000000000"),
    HOME_BOTTOM("HOME_000000080000"),
    SEARCH_BOTTOM("SEARCH_WORD_000000080000"),
    MY_BENEFIT_ONCE("MY_060000000050"),
    MY_BENEFIT_ALWAYS("MY_060050000000"),
    MY_INVITE("MY_000000075000"),
    MY_BOTTOM("MY_000000080000"),
    SALES_EVENT_BOTTOM_1("SALES_EVENT_000000080000"),
    SALES_EVENT_BOTTOM_2("SALES_EVENT_000000090000"),
    ;

    companion object {
        /**
         * Linear scan with exact equality; an unknown or differently cased code returns null
         * rather than a default.
         */
        fun from(code: String) = entries.firstOrNull { it.value == code }
    }
}
