package jalvitro.mobile.domain.model.template

/**
 * Holds one age and skin-condition set, used as BrisaVelReportTemplate.reports.
 */
data class FaceAnalysesReportTemplate(
    val age: Int,
    val skinConditions: SkinConditionsTemplate,
)
