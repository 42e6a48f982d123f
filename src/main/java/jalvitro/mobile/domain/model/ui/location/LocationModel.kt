/*
 * Holds a latitude/longitude pair plus a permission flag that defaults to false.
 */
package jalvitro.mobile.domain.model.ui.location

data class LocationModel (
    val latitude: Double,
    val longitude: Double,
    val enablePermission: Boolean = false
)
