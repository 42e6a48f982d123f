package hospitalmap

/**
 * An event kind plus an untyped payload, which may be null.
 */
data class HospitalMapBottomsheetEvent(
    val type: HospitalMapBottomsheetEventEnum,
    val value: Any?
) {
    // MOVE_CAMERA centres the map on the hospital; APP_TO_APP opens it in the external map app.
    enum class HospitalMapBottomsheetEventEnum { MOVE_CAMERA, APP_TO_APP }
}
