/*
 * Product kinds within a sale, each with its JSON name pinned for Gson. The isAdditionalEvent
 * extension groups the two addition kinds.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class SalesProductType {
    @SerializedName("REPRESENTATIVE")
    REPRESENTATIVE,

    @SerializedName("RECOMMEND")
    RECOMMEND,

    @SerializedName("NORMAL")
    NORMAL,

    @SerializedName("REPRESENTATIVE_ADDITION")
    REPRESENTATIVE_ADDITION,

    @SerializedName("ADDITION")
    ADDITION
}
