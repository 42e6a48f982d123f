/*
 * Defines five fixed screen constants used for home country dialog attribution.
 */
package jalvitro.mobile.domain.attribution

enum class HomeCountryDialogScreen {
    RECEIPT_REVIEW,
    TICKET_REVIEW,
    RESERVATION,
    CONSULTATION,
    PURCHASE
}
