/*
 * Shows the member's notification settings and keeps them in step with the OS. When the view is
 * created, it loads the configs and starts collectors in the view lifecycle scope. Two collectors
 * copy the boolean receiving flows into the view model's Y/N fields. The others turn view model
 * events into the app's system details page, a toast, or going back. On each resume, it reads
 * whether the OS allows notifications and passes that to the view model.
 */
package jalvitro.mobile.ui.screen.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mypage.NotificationSettingsViewModel as NotiSettingViewModel

/**
 * 알림설정 화면.
 *
 * 수신 동의 상태는 [toYn] 으로 Y/N 문자열로 바꿔 표시한다.
 * 화면에 돌아올 때마다 OS 알림 권한 상태를 뷰모델과 동기화한다.
 */
@AndroidEntryPoint
class MyNotiSettingFragment : app.ui.HiltBaseFragment(layout = R.layout.fragment_my_noti_setting) {

    val viewModel by viewModels<NotiSettingViewModel>()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        // The member's configs as the screen opens: each switch then shows its config's value.
        scope.launch { viewModel.loadNotiConfigs() }
        scope.launch {
            // collectLatest maps only the newest value; a null flag counts as not receiving, so it
            // shows as "N".
            viewModel.pushReceiving.collectLatest { viewModel.pushReceivingYn.value = toYn(it) }
        }
        scope.launch {
            viewModel.marketingReceiving.collectLatest { viewModel.marketingReceivingYn.value = toYn(it) }
        }
        scope.launch {
            // The package URI built from this app's own package name opens this app's details page
            // in system settings, where the user can turn notifications back on.
            viewModel.openAppSettingsEvent.collect {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                })
            }
        }
        scope.launch {
            viewModel.toastMessage.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        scope.launch {
            viewModel.goBackEvent.collect { goBack() }
        }
        viewModel.sendAttribution(AttributionKeys.MY_AlertSettingIconAtAlertClick)
        viewModel.toolbar.setOnBackEvent(this::goBack)
    }

    override fun onResume() {
        super.onResume()
        // 사용자가 OS 설정에서 알림 권한을 바꿨을 수 있으므로 복귀 시 다시 반영한다.
        val isPushEnabledBySystem = NotificationManagerCompat.from(viewModel.appContext).areNotificationsEnabled()
        val settingViewModel = viewModel
        // This runs in viewModelScope rather than the view scope, so the sync is not cancelled if
        // the view is destroyed before it finishes.
        settingViewModel.viewModelScope.launch {
            settingViewModel.syncPushEnabledFromSystem(isPushEnabledBySystem)
        }
    }

    companion object {
        @JvmStatic
        fun toYn(value: Boolean?): String = if (value == true) "Y" else "N"
    }
}
