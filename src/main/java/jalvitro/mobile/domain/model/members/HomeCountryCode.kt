/*
 * Request body carrying an optional home country code under the JSON key "homeCountryCode", which
 * defaults to null.
 */
package jalvitro.mobile.domain.model.members

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.RequestModel

object HomeCountryCode {
    data class RQ(
        @SerializedName("homeCountryCode")
        val homeCountryCode: String? = null,
    ) : RequestModel()
}
