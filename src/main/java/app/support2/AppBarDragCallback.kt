package app.support2

/**
 * Runs [onDrag] when the home app bar is dragged (HomeViewModel: "Drags trigger refreshHome").
 * After [release] the callback does nothing, so a cleared view model is no longer called.
 * No evidence beyond HomeViewModel of where drags are reported from.
 */
class AppBarDragCallback(onDrag: () -> Unit) {

    @Volatile
    private var action: (() -> Unit)? = onDrag

    /** Called on a drag of the app bar. */
    fun onDrag() {
        action?.invoke()
    }

    /** Drops the action; later drags are ignored. */
    fun release() {
        action = null
    }
}
