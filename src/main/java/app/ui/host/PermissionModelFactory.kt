package app.ui.host

import app.explore.PermissionModel

/**
 * The explore screen's location-permission event under the argument name ActionDispatcher kind 20
 * uses: [enablePermission] is the model's update flag (whether the location permission is on).
 */
fun PermissionModel(viewModel: Any?, enablePermission: Boolean): PermissionModel =
    PermissionModel(viewModel, update = enablePermission)
