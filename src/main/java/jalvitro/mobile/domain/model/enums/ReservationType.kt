/*
 * Two reservation kinds, ALL and MOBILE, each with its JSON name pinned for Gson.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class ReservationType {
    @SerializedName("ALL")
    ALL,

    @SerializedName("MOBILE")
    MOBILE
}
