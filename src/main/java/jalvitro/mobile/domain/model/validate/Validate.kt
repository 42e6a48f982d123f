/*
 * Models a validation request that pairs a ValidateType with a nested value, plus its result
 * payload response.
 */
package jalvitro.mobile.domain.model.validate

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object Validate {
    data class RQ(
        @SerializedName("type") val type: ValidateType,
        @SerializedName("validator") val validator: Validator
    ) {
        /**
         * Wraps a raw string in Validator so it serializes as "validator": {"value": ...}.
         */
        constructor(type: ValidateType, value: String) : this(type, Validator(value))

        data class Validator(
            @SerializedName("value") val value: String
        )
    }

    class RS(
        @SerializedName("payload") var payload: PayloadResult
    ) : BaseModel()
}
