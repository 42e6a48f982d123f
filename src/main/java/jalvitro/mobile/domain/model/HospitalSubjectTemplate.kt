package jalvitro.mobile.domain.model

/**
 * Unlike the other templates here, this is not Parcelable.
 */
data class HospitalSubjectTemplate(
    val id: Long,
    val hospitalId: Long,
    val subjects: List<CodeTemplate>
)
