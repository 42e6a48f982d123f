package permission

/**
 * Outcome of a location permission check: SUCCESS_PERMISSION after a permission request is
 * granted, GRANTED_PERMISSION when permission is held and a location provider is on, SETTING_OFF
 * when permission is held but every location provider is off.
 */
enum class PermissionState {
    SUCCESS_PERMISSION,
    GRANTED_PERMISSION,
    SETTING_OFF
}
