/*
 * Two sales kinds, ALL and SALES, with JSON names pinned for Gson.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

enum class SalesType {
    @SerializedName("ALL")
    ALL,

    @SerializedName("SALES")
    SALES
}
