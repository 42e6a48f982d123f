/*
 * Extension that returns true for exactly two product kinds: ADDITION and REPRESENTATIVE_ADDITION.
 */
package jalvitro.mobile.domain.model.enums

fun SalesProductType.isAdditionalEvent() =
    this == SalesProductType.ADDITION || this == SalesProductType.REPRESENTATIVE_ADDITION
