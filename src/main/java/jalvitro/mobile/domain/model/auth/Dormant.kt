/*
 * Gson-mapped response for a dormant account; its payload gives both the dormant time and the last
 * access time as raw strings.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel

object Dormant {
    class RS(
        @SerializedName("payload") var payload: DormantPayload
    ): BaseModel(){
        data class DormantPayload(
            @SerializedName("dormantAt") val dormantAt: String,
            @SerializedName("lastAccessAt") val lastAccessAt: String
        ) {
            /**
             * Overrides the data-class default, so the text reads Dormant(...) rather than
             * DormantPayload(...).
             */
            override fun toString(): String =
                "Dormant(dormantAt=$dormantAt, lastAccessAt=$lastAccessAt)"
        }
    }
}
