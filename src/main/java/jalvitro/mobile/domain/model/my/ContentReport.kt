/*
 * Defines the member-report shapes: RS wraps the response payload parsed by Gson, and RQ holds the
 * chosen reason and free text, which canSubmit checks.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import app.logging.Logger2

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.enums.MemberReportReasonType

object ContentReport {
    data class RS(
        @SerializedName("payload")
        var payload: PayloadResult
    ): BaseModel()

    data class RQ(
        val reportMemberId: Long,
        var reason: MemberReportReasonType?,
        var verbose: String? = null,
        var focus: Boolean = false
    ) {

        fun canSubmit(): Boolean {
            Logger2.log()
            if (reason == null) return false

            // A free-text reason needs more than four characters
            return if (reason == MemberReportReasonType.ETC) {
                verbose.orEmpty().length > 4
            } else {
                true
            }
        }

        /**
         * Null text counts as 0, so twelve characters give "12 / 100".
         */
        fun textCountFormat() = "${verbose?.length ?: 0} / ${100}"


        /**
         * True only for present text of four or fewer characters, so "" gives true and null gives
         * false.
         */
        fun errorVerboseTextLength() : Boolean {
            val length = verbose?.length ?: -1
            if (length < 0) return false
            return verbose?.length!! <= 4
        }
    }
}
