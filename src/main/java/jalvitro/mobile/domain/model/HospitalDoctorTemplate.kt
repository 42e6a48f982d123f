/*
 * Describes one doctor of a hospital: a profile image, subject tags, a representative flag and a
 * free-text description.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.ImageTemplate

data class HospitalDoctorTemplate(
    val id: Long,
    val hospitalId: Long,
    val name: String,
    val profileImage: ImageTemplate,
    val subjects: List<DoctorSubject>,
    val representative: Boolean,
    val description: String
) {
    /**
     * A doctor's subjects list can hold several of these tags, and FEMALE_DOCTOR is kept in the
     * same set as the specialties.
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
