/*
 * Two hospital cases, REVIEW and EVENT, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class HospitalType {
    REVIEW, EVENT
}
