/*
 * Carries one sales event's consultation settings: hospital, language, doctor and product ids,
 * messenger details, review-writing flags and timestamps, where content and messengerId may be
 * null.
 */
package jalvitro.mobile.domain.model.template

data class SalesEventConsultationTemplate(
    val id: Long,
    val salesEventId: Long,
    val hospitalId: Long,
    val content: String?,
    val language: String,
    val hospitalDoctorIds: List<Long>,
    val salesProductIds: List<Long>,
    val messengerType: MessengerType,
    val messengerId: String?,
    val firstTreatmentReviewWritable: Boolean,
    val treatmentReviewWritable: Boolean,
    val createdAt: String,
    val updatedAt: String
)
