package app.main

import jalvitro.mobile.R
import android.provider.Settings
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import jalvitro.mobile.ui.MainActivity
import permission.PermissionState as LocationPermissionType
import app.logging.Logger2

/**
 * The branch fixes the result type: 0 expects a LocationPermissionType, any other value an
 * AppUpdateInfo. A mismatched result throws ClassCastException.
 */
class MainResultAction(private val activity: MainActivity, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?): Unit = with(activity) {

        when (branch) {
            // Permission types not listed below fall through to opening the Play Store.
            0 -> when (result as LocationPermissionType) {
                LocationPermissionType.DENIED_PERMISSION -> {
                    // A plain denial retries the location lookup with a message, without opening
                    // settings.
                    getCurrentLocation(getString(R.string.main_result_text))
                }

                // 앱 설정화면으로 이동
                LocationPermissionType.DENIED_PERMISSION_SELECT_NEVER -> {
                    // Each denial that leaves without a location clears the badge text.
                    viewModel.updateBadgeText(null)
                    showConfirmDialog(
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        title = getString(R.string.main_result_title_3),
                        msg = getString(R.string.main_result_msg_2),
                        null
                    )
                }

                // 현재 디바이스의 현재 위치 설정 화면으로 이동
                LocationPermissionType.DENIED_CURRENT_LOCATION_ALLOW -> {
                    viewModel.updateBadgeText(null)
                    showConfirmDialog(
                        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                        title = getString(R.string.main_result_title_3),
                        msg = getString(R.string.main_result_msg_3),
                        null
                    )
                }

                else -> openPlayStore()
            }

            // 스토어 인앱 업데이트 처리부
            else -> {
                val appUpdateInfo = result as AppUpdateInfo
                Logger2.tag("KMSKMSKMS")
                Logger2.d()
                // Only UPDATE_AVAILABLE offers the update. Every other availability, including an
                // update already in progress, shows the error dialog.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Logger2.tag("KMSKMSKMS")
                    Logger2.d()

                    viewModel.showConfirmDialog(
                        title = getString(R.string.main_result_title_2),
                        msg = getString(R.string.main_result_msg),
                        pTxt = getString(R.string.action_panel_string_text),
                        onConfirm = {
                            onClickConfirmDlg(appUpdateInfo)
                        })
                } else {
                    viewModel.showErrDialog(
                        title = getString(R.string.main_result_title),
                        msg = getString(R.string.positive_text_5),
                        onConfirm = null)
                }
            }
        }
    }
}
