/*
 * One-shot event posted by MainRootViewModel: type, value and bundle.
 */
package app.explore

data class MainRootSingleEvent(
	val type: MainRootEventType,
	val value: Any?,
	val bundle: Any?
)
