/*
 * Three cash scheme cases, LIST, CHARGE and REFUND, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class CashSchemeType {
    LIST,
    CHARGE,
    REFUND,
}
