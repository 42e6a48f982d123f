/*
 * Wraps the place templates delivered in a hospital map regions payload.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PlaceTemplate

data class PayloadHospitalMapRegionsMap(
    val places: List<PlaceTemplate>
)
