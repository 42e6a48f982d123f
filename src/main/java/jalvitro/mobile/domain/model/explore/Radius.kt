/*
 * Gson-mapped shapes for distance options: RQ holds an optional latitude and longitude, and RS
 * wraps a payload giving a default distance, the selectable distances and the unit they are
 * measured in.
 */
package jalvitro.mobile.domain.model.explore

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel

object Radius {
    class RQ(
            @SerializedName("latitude")
            var latitude: Double? = null,

            @SerializedName("longitude")
            var longitude: Double? = null
    )

    class RS(
            @SerializedName("payload")
            var payload: Payload
    ): BaseModel() {
        /**
         * All three fields are non-null in Kotlin, but Gson fills them reflectively, so a key
         * absent from the JSON can still leave one null.
         */
        data class Payload(
                @SerializedName("defaultDistance")
                var defaultDistance: Int,

                @SerializedName("distances")
                var distances: List<Int>,

                @SerializedName("distanceUnit")
                var distanceUnit: String
        )
    }
}
