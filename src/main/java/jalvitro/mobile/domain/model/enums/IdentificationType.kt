/*
 * Two identification choices, DANAL and INICIS, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class IdentificationType {
    DANAL, INICIS
}
