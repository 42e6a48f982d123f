package app.confirm

/**
 * Event asking the screen to hide the soft keyboard of the phone input.
 */
object HideKeyboard : MenuHeaderItem() {
    override fun toString(): String = "HideKeyboard"
}
