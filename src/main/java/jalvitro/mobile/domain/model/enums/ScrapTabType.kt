/*
 * Lists the scrap tabs with their positions. find turns a tab name into its ordinal.
 */
package jalvitro.mobile.domain.model.enums

enum class ScrapTabType(val index: Int) {
    EVENT(0),
    REVIEW(1),
    HOSPITAL(2),
    TV(3);

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown name such as "tv" falls back to 0.
         */
        fun find(type: String): Int {
            return ScrapTabType.values().find { it.name == type }?.ordinal ?: 0
        }
    }
}
