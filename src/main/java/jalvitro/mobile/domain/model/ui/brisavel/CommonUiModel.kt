/*
 * Holds one analysis result and derives display values from it. Text lines come from the doctor's
 * descriptions. The sign of the gap between member age and analysis age, and whether that gap is
 * zero, set the two rank flags.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import app.util.DateTimes
import java.time.OffsetDateTime

data class CommonUiModel(
    val id: Long = 0L,
    val filePath: String = "",
    val analysesId: Long = 0L,
    val token: String = "",
    val memberAge: Int = 0,
    val analysesAge: Int = 0,
    val reportAt: String = "",
    val doctor: AiDoctorUiModel = AiDoctorUiModel(),
    val isNeedSave: Boolean = false
) {
    val accentSentence: String
        get() {
            val description = doctor.descriptions.getOrNull(0).orEmpty()
            return description
        }

    /**
     * For example, member age 40 and analysis age 35 give 5, so visibleRank and isPositive are
     * both true. Equal ages give 0, which makes both flags false.
     */
    val ageDifference: Int
        get() = memberAge - analysesAge

    val commentTitle: String
        get() {
            // Missing entries become empty strings, so a single description gives a title that
            // ends in a newline.
            val doctorTitle2: String = doctor.descriptions.getOrNull(0).orEmpty()
            val doctorTitle3: String = doctor.descriptions.getOrNull(1).orEmpty()

            return "$doctorTitle2\n$doctorTitle3"
        }

    val visibleRank: Boolean
        get() = ageDifference != 0

    val isPositive: Boolean
        get() = ageDifference > 0

    fun reportAtToOffsetDateTime(): OffsetDateTime? {
        return if (reportAt.isNotEmpty()) {
            DateTimes.parseOffsetDateTime(reportAt)
        } else {
            null
        }
    }

}
