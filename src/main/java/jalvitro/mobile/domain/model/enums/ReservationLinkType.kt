/*
 * Three reservation link kinds; with no annotations, Gson matches constant names.
 */
package jalvitro.mobile.domain.model.enums

enum class ReservationLinkType {
    MOBILE_RESERVATION, PHONE_RESERVATION, DETAIL
}
