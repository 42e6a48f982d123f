/*
 * Groups the types for face analysis calls. RQ sends image strings with the member age, and RS
 * returns an id, a token and one of three statuses. SaveRQ bundles an analysis record by id:
 * image, doctor, reports, tag ids and titles. Each response class extends BaseModel and wraps its
 * data in a nested Payload.
 */
package jalvitro.mobile.domain.model.network.brisavel

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.FaceAnalysesDoctorTemplate
import jalvitro.mobile.domain.model.template.FaceAnalysesReportTemplate
import jalvitro.mobile.domain.model.template.BrisaVelReportTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate

object FaceAnalyses {
    /**
     * Only RQ is a data class, so only it gets generated equals and copy.
     */
    data class RQ (
        val images: List<String>,
        val memberAge: Int,
    )

    class RS (
        val payload: Payload,
    ) : BaseModel() {
        class Payload (
            val id: Long,
            val status: FaceAnalysesType,
            val token: String,
        ) {
            enum class FaceAnalysesType {IN_PROGRESS,COMPLETE,FAIL}
        }
    }

    /**
     * reportAt is the only nullable field here, so it may be sent as null.
     */
    class SaveRQ (
        val id: Long,
        val faceImage: ImageTemplate,
        val memberAge: Int,
        val reportAt: String?,
        val doctor: FaceAnalysesDoctorTemplate,
        val reports: FaceAnalysesReportTemplate,
        val solutionTagIds: List<Long>,
        val titles: List<String>,
    )

    class AnalysesReportRS (
        val payload: Payload,
    ) : BaseModel() {
        class Payload (
            val brisaVelReport: BrisaVelReportTemplate,
        )
    }

    /**
     * The list of reports comes with paging data in pageable.
     */
    class AnalysesReportsRS (
        val payload: Payload,
    ) : BaseModel() {
        class Payload (
            val brisaVelReports: List<BrisaVelReportTemplate>,
            val pageable: PageableTemplate,
        )
    }
}
