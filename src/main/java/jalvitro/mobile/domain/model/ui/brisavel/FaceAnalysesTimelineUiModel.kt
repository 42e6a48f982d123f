/*
 * Carries one entry of a face analysis timeline, with its ages as strings and the detail screen
 * model kept alongside for that entry.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import app.util.DateTimes
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.time.OffsetDateTime

data class FaceAnalysesTimelineUiModel(
    val id: Long,
    val memberAge: String,
    val analysesAge: String,
    val reportAt: String,
    val faceImage: ImageTemplate,
    val detailScreenUiModel: AnalysisScreenUiModel
) {
    fun reportAtToOffsetDateTime(): OffsetDateTime? {
        // An empty reportAt gives null without calling the parser.
        return if (reportAt.isNotEmpty()) {
            DateTimes.parseOffsetDateTime(reportAt)
        } else {
            null
        }
    }
}
