/*
 * Banner kind enum that Gson reads from "TEXT" or "IMAGE".
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class BannerType {
    @SerializedName("TEXT") TEXT,
    @SerializedName("IMAGE") IMAGE,
}
