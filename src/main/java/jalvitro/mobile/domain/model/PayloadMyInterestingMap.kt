/*
 * Carries a registered flag together with lists of place templates and of skin and trouble code
 * templates.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.template.PlaceTemplate

data class PayloadMyInterestingMap(
    val registered: Boolean,
    val places: List<PlaceTemplate>,
    val skins: List<CodeTemplate>,
    val troubles: List<CodeTemplate>
)
