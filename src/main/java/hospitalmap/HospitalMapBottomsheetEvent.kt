package hospitalmap

/**
 * An event kind plus an untyped payload, which may be null.
 */
data class HospitalMapBottomsheetEvent(
    val type: AppBarDragCallback,
    val value: Any?
)
