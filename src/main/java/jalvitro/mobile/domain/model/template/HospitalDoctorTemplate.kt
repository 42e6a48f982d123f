/*
 * Holds one doctor's profile at a hospital: name, image, subject codes, descriptions and whether
 * the doctor is representative.
 */
package jalvitro.mobile.domain.model.template

data class HospitalDoctorTemplate(
    val id: Long,
    val hospitalId: Long,
    val name: String,
    val profileImage: ImageTemplate,
    val subjects: List<CodeTemplate>,
    val representative: Boolean,
    val descriptions: List<String>
) {
    /**
     * Nested enum of doctor subject kinds; the declaration order fixes each constant's ordinal.
     */
    enum class DoctorSubject {
        GENERAL,
        SPECIAL,
        PLASTIC_SURGERY,
        DERMATOLOGY,
        FEMALE_DOCTOR,
        FAMILY_MEDICINE,
        GYNECOLOGY,
        UROLOGY,
        MEDICINE,
        NEUROLOGY,
        SURGERY,
        ORTHOPEDICS,
        ANESTHESIOLOGY,
        PEDIATRICS,
        OPHTHALMOLOGY,
        PREVENTIVE_MEDICINE,
        DENTIST
    }
}
