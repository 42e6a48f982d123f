/*
 * Handles each event from the dialog EventBus by recording a debug entry and then, unless the
 * develop-flavor check on "globalProduct" passes, asking the activity's appUpdateManager for
 * update info and logging an appUpdate_initUpdateStatus analytics event with
 * userImmediateUpdateAllowed set to true on success and false on failure.
 */
package app.main

import android.os.Bundle
import kotlin.Any as AppEvent
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.MainActivity
import app.logging.Logger2
import app.pool2.PoolRegistry
import java.util.Objects

class AppUpdateCheckJob(val activity: MainActivity) : suspend (AppEvent?) -> Unit {
    override suspend operator fun invoke(event: AppEvent?) {
        // 이벤트 수신 기록
        PoolRegistry.pool.debug("EventBus")
        Objects.toString(event)
        Logger2.d()

        // 개발 flavor가 아닐 때만 업데이트 정보 확인
        if (!Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
            // The listeners run only when the update-info task completes, after invoke has already
            // returned.
            activity.appUpdateManager.appUpdateInfo
                .addOnSuccessListener {
                    FA4.log("appUpdate_initUpdateStatus", Bundle().apply {
                        putBoolean(AnalyticsKey.Param.userImmediateUpdateAllowed, true)
                    })
                }
                .addOnFailureListener {
                    FA4.log("appUpdate_initUpdateStatus", Bundle().apply {
                        putBoolean(AnalyticsKey.Param.userImmediateUpdateAllowed, false)
                    })
                }
        }
    }
}
