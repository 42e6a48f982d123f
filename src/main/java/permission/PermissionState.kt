package permission

/**
 * Outcome of a location permission check: SUCCESS_PERMISSION after a permission request is
 * granted, GRANTED_PERMISSION when permission is held and a location provider is on, SETTING_OFF
 * when permission is held but every location provider is off; the DENIED_* values are the
 * refusals (plain denial, "never ask again", location service not allowed).
 */
enum class PermissionState {
    SUCCESS_PERMISSION,
    GRANTED_PERMISSION,
    SETTING_OFF,
    DENIED_PERMISSION,
    DENIED_PERMISSION_SELECT_NEVER,
    DENIED_CURRENT_LOCATION_ALLOW
}
