/*
 * Named, typed coordinate location; level defaults to 1 but accepts explicit null.
 */
package jalvitro.mobile.domain.model.template

data class PlaceTemplate(
    val id: Long,
    val name: String,
    val type: String,
    val latitude: Double,
    val longitude: Double,
    val level: Int? = 1,
)
