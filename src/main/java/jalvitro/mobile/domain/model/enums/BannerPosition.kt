/*
 * Banner position enum that Gson fills from matching upper-case names.
 */
package jalvitro.mobile.domain.model.enums

import androidx.annotation.Keep as EnumMarker
import com.google.gson.annotations.SerializedName

/**
 * This is androidx Keep under an alias, so shrinkers retain the enum.
 */
@EnumMarker
enum class BannerPosition {
    @SerializedName("SHOWCASE") SHOWCASE,
    @SerializedName("BOTTOM") BOTTOM,
    @SerializedName("TOP") TOP,
    @SerializedName("TV") TV,
    @SerializedName("QUICK_MENU") QUICK_MENU,
    @SerializedName("BOTTOM_FRIEND") BOTTOM_FRIEND,
}
