/*
 * Enumerates page kinds, each paired with a string value that matches its constant name exactly.
 */
package jalvitro.mobile.domain.attribution

import androidx.annotation.Keep

/**
 * With Keep, the shrinker retains these constants even where no code names them directly.
 */
@Keep
enum class PagePropertyType(val value: String) {
    HOME("HOME"),
    REVIEW("REVIEW"),
    SEARCH("SEARCH"),
    MY("MY"),
    EXPLORER("EXPLORER"),
    JOIN("JOIN"),
    EVENT("EVENT"),
    TV("TV"),
    HOSPITAL("HOSPITAL"),
    SCRAP("SCRAP"),
    WITHDRAW("WITHDRAW"),
    LOGIN("LOGIN"),
    POINT("POINT"),
    RESERVATION("RESERVATION"),
    TICKET("TICKET"),
    PURCHASE("PURCHASE"),
}
