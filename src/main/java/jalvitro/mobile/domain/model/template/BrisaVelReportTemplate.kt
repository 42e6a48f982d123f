/*
 * Immutable value bundling one report's face image, member age, time, doctor, analysis results,
 * solution tag ids and titles.
 */
package jalvitro.mobile.domain.model.template

data class BrisaVelReportTemplate(
    val id: Long,
    val faceImage: ImageTemplate,
    val memberAge: Int,
    val reportAt: String,
    val doctor: FaceAnalysesDoctorTemplate,
    val reports: FaceAnalysesReportTemplate,
    val solutionTagIds: List<Long>,
    val titles: List<String>,
)
