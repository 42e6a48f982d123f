/*
 * Content report models; the request derives form state from its reason and verbose text: whether
 * it can be submitted, a short-text error flag and a counter label.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.enums.MemberReportReasonType
import jalvitro.mobile.domain.model.network.common.BaseModel
import app.logging.Logger2 as DefaultLogger

/**
 * 콘텐츠 신고
 */
object ContentReport {
    data class RS(
        val payload: PayloadResult
    ) : BaseModel()

    data class RQ(
        val reportMemberId: Long,
        val reason: MemberReportReasonType?,
        val verbose: String? = null,
        val focus: Boolean = false,
    ) {

        /**
         * A reason is required; ETC also needs verbose text over four characters, so five
         * characters pass and four fail.
         */
        fun canSubmit(): Boolean {
            DefaultLogger.log()

            if (reason == null) {
                return false
            }

            if (reason == MemberReportReasonType.ETC) {
                return (verbose?.length ?: 0) > 4
            }

            return true
        }

        /**
         * Null text gives false; otherwise true at four characters or fewer, including empty text.
         */
        fun errorVerboseTextLength(): Boolean {
            val length = verbose?.length ?: -1
            if (length < 0) {
                return false
            }
            return length <= 4
        }

        /**
         * Null text counts as zero, giving "0 / 100".
         */
        fun textCountFormat(): String {
            val length = verbose?.length ?: 0
            return "$length / 100"
        }
    }
}
