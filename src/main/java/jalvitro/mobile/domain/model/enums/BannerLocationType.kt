/*
 * Gson reads the SerializedName keys, while value holds display labels rather than the wire names.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class BannerLocationType(val value: String) {
    @SerializedName("HOME") HOME("홈"),
    @SerializedName("SEARCH") SEARCH("검색"),
    @SerializedName("MY_PAGE") MY_PAGE("MY"),
}
