package jalvitro.mobile.domain.constants

/** The permission a permission-request model stands for (the explore screen asks for location). */
enum class PermissionType {
    LOCATION,
}
