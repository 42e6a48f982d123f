/*
 * Review search kind, ALL or PHOTO, each with its JSON name pinned for Gson.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class SearchReviewType {
    @SerializedName("ALL")
    ALL,

    @SerializedName("PHOTO")
    PHOTO
}
