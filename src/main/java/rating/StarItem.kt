package rating

/**
 * One laid-out star of a rating bar: the rate range it covers (min..max), its width and its
 * top-left position in the view.
 */
data class StarItem(
    val min: Float,
    val max: Float,
    val width: Int,
    val x: Int,
    val y: Int,
)
