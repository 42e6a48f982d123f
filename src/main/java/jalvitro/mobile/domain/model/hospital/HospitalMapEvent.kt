/*
 * Gson-serialized model pairing a required id with an optional, nullable query string.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName

object HospitalMapEvent {


    data class RQ(
        @SerializedName("id")
        val id: Long,
        @SerializedName("query")
        val query: String?
    )
}
