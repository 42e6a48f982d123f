package app.confirm

/**
 * Event asking the screen to clear the phone or code input.
 */
object ClearPhone : MenuHeaderItem() {
    override fun toString(): String = "ClearPhone"
}
