package app.explore

/**
 * Kind of a [MainRootSingleEvent]: NAVIGATION carries a destination id and a Bundle, CLOSE_ALL_WEB
 * carries nothing.
 */
enum class MainRootEventType {
	NAVIGATION,
	CLOSE_ALL_WEB,
}
