package jalvitro.mobile.domain.model.enums

import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * 신고 사유. Without SerializedName, Gson sends and reads these by their constant names.
 * Only ETC asks the reporter for a free-text reason.
 */
enum class MemberReportReasonType(@StringRes override val stringResId: Int) : LocalizableEnum {
    ADVERTISING(R.string.member_report_reason_advertising),
    ABUSE(R.string.member_report_reason_abuse),
    OBSCENITY(R.string.member_report_reason_obscenity),
    PERSONAL_INFORMATION(R.string.member_report_reason_personal_information),
    SPAM(R.string.member_report_reason_spam),
    ETC(R.string.member_report_reason_etc);

    companion object {
        /**
         * Reasons offered when reporting a review or other content, in display order with ETC last.
         */
        fun makeReviewReportContentList(): List<MemberReportReasonType> = entries.toList()
    }
}
