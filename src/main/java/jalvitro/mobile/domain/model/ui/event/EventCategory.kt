/*
 * Pairs a category's numeric id with its display name.
 */
package jalvitro.mobile.domain.model.ui.event

data class EventCategory(
    val id: Long,
    val name: String,
)
