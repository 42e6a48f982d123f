/*
 * Pairs a view model with an update flag for a fixed LOCATION permission type; equality uses only
 * the two constructor properties.
 */
package app.explore

import jalvitro.mobile.domain.constants.PermissionType

data class PermissionModel(
    val viewModel: Any?,
    val update: Boolean,
) {
    val permissionType = PermissionType.LOCATION

    override fun hashCode(): Int =
        (update.hashCode() * 31 + permissionType.hashCode()) * 31 + (viewModel?.hashCode() ?: 0)

    override fun toString(): String =
        "PermissionModel(update=$update, permissionType=$permissionType, viewModel=$viewModel)"
}
