/*
 * Five payment cases, such as ADD_CARD, PASSCODE and RESULT, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class PaymentType {
    PAY_METHOD,
    ADD_CARD,
    ADD_PASSCODE,
    PASSCODE,
    RESULT
}
