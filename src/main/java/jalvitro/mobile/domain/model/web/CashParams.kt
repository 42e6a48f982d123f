/*
 * Wraps a nullable cash scheme type in a single-field data class.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.CashSchemeType

data class CashParams(
    val type: CashSchemeType?
)
