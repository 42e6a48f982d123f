/*
 * Pairs a map event type with an optional untyped payload.
 */
package hospitalmap2

data class HospitalMapSingleEvent(
	val type: MapEventType,
	val value: Any?
)
