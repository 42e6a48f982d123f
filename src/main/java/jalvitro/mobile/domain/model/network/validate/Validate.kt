/*
 * Pairs a ValidateType with a string wrapped in a Validator, beside a BaseModel subclass wrapping
 * a PayloadResult.
 */
package jalvitro.mobile.domain.model.network.validate

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object Validate {

    data class RQ(val type: ValidateType, val validator: Validator) {
        /**
         * Lets callers pass a raw string, which is then wrapped in a Validator.
         */
        constructor(type: ValidateType, value: String): this(type, Validator(value)) {}
        data class Validator(val value: String) {}
    }
    class RS(val payload: PayloadResult): BaseModel()

}
