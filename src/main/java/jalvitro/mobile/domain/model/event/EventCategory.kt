/*
 * Pairs a numeric category id with its name, compared by value.
 */
package jalvitro.mobile.domain.model.event

data class EventCategory(
  val id: Long,
  val name: String
)
