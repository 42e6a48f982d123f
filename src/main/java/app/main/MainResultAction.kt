/*
 * Handles two kinds of result for the activity, chosen by the constructor's branch number. Branch
 * 0 maps a location permission state to a location request, a settings dialog or the Play Store.
 * Every other branch treats the result as Play Core AppUpdateInfo and either offers the update or
 * shows an error dialog.
 */
package app.main

import android.provider.Settings
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import jalvitro.mobile.ui.MainActivity
import permission.PermissionState as LocationPermissionType
import app.logging.Logger2

class MainResultAction(private val activity: MainActivity, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?): Unit = with(activity) {

        when (branch) {
            // A plain denial still requests the location and passes it a string resource; the two
            // settings cases clear the badge before their dialog.
            0 -> when (result as LocationPermissionType) {
                LocationPermissionType.DENIED_PERMISSION -> {
                    getCurrentLocation(getString(2132018447))
                }

                // 앱 설정화면으로 이동
                LocationPermissionType.DENIED_PERMISSION_SELECT_NEVER -> {
                    viewModel.updateBadgeText(null)
                    showConfirmDialog(
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        title = getString(2132018448),
                        msg = getString(2132018445),
                        null
                    )
                }

                // 현재 디바이스의 현재 위치 설정 화면으로 이동
                LocationPermissionType.DENIED_CURRENT_LOCATION_ALLOW -> {
                    viewModel.updateBadgeText(null)
                    showConfirmDialog(
                        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                        title = getString(2132018448),
                        msg = getString(2132018446),
                        null
                    )
                }

                else -> openPlayStore()
            }

            // 스토어 인앱 업데이트 처리부
            else -> {
                // Any non-zero branch that receives something other than AppUpdateInfo throws
                // ClassCastException here.
                val appUpdateInfo = result as AppUpdateInfo
                Logger2.tag("KMSKMSKMS")
                Logger2.d()
                // Only UPDATE_AVAILABLE offers the update; other states, such as UNKNOWN or an
                // update already in progress, get the error dialog.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Logger2.tag("KMSKMSKMS")
                    Logger2.d()

                    // Confirming passes this same AppUpdateInfo to onClickConfirmDlg.
                    viewModel.showConfirmDialog(
                        title = getString(2132017232),
                        msg = getString(2132017295),
                        pTxt = getString(2132017293),
                        onConfirm = {
                            onClickConfirmDlg(appUpdateInfo)
                        })
                } else {
                    viewModel.showErrDialog(
                        title = getString(2132017231),
                        msg = getString(2132017547),
                        onConfirm = null)
                }
            }
        }
    }
}
