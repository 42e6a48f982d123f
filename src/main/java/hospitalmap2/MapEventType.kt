package hospitalmap2

/** Kind of a one-shot hospital map event; HospitalMapSingleEvent.value carries its data. */
enum class MapEventType {
    /** Redraw the markers from the HospitalMapState in value. */
    UPDATE_MARKERS,
    /** Move the camera to the CameraPosition in value and show the location overlay there. */
    SHOW_MY_LOCATION,
    COLLAPSE_BOTTOMSHEET,
    EXPAND_BOTTOMSHEET,
    REQUEST_LOCATION_PERMISSION,
    SHOW_REGION_BOTTOMSHEET,
}
