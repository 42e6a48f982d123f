/*
 * The one-argument constructor makes an UPDATE_TAB event with no value.
 */
package app.ui.actions

data class ReviewSingleEvent(
    val type: ReviewAction,
    val position: Int,
    val value: Any?
) {
    constructor(position: Int) : this(ReviewAction.UPDATE_TAB, position, null)
}
