/*
 * Maps a developer menu action id to its handler. Most cases cast value to
 * DeveloperDefaultMenuCell and report its description through onMenuSelected. They then show a
 * dialog, launch a coroutine in viewModelScope, or change appState or preferences. The two dialogs
 * that change data delegate their confirm button to DialogCallbackLambda with ids 0 and 2, so
 * those ids must stay in step with that class.
 */
package app.developer

import androidx.lifecycle.viewModelScope
import app.dialog.CrashTestEvent
import app.dialog.NavigationEvent
import app.navigation.DialogHelper
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

// Handles the developer menu actions; actionId selects which action runs.
class SettingsActionLambda(val viewModel: DeveloperMenuViewModel, val actionId: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                // Each case except 14 and 15 casts value this way, so a non-cell value throws
                // ClassCastException before anything else runs.
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    // The access token is copied into defaultPreferences before both tokens are
                    // removed from securePreferences. The dialog's confirm then ends the process
                    // with status 0.
                    preferences.defaultPreferences.edit().putString("access_token", preferences.accessToken).apply()
                    preferences.securePreferences.edit().remove("access_token").apply()
                    preferences.securePreferences.edit().remove("refresh_token").apply()
                    showOneButtonDialog(message = "앱을 종료합니다. 다시 실행해 주세요!",
                        onConfirm = { exitProcess(0) })
                }
            }

            1 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                // Passes a null bundle, so this dialog opens without arguments.
                DialogHelper.show(2131361896, null, NavigationEvent)
            }

            2 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                DialogHelper.show(2131361898, null, NavigationEvent)
            }
            3 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    // Cases 3, 4, 5, 7 and 8 show sample dialogs with empty handlers. They differ
                    // only in title, sub-message and whether they have one button or two.
                    showOneButtonDialog(message = "원활한 서비스 이용을 위해 필요한\n정보에요. 최초 1회만 등록해 주세요!",
                        title = "'개인정보' 등록",
                        confirm = "확인",
                        onConfirm = { })
                }
            }
            4 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    showOneButtonDialog(message = "원활한 서비스 이용을 위해 필요한\n정보에요. 최초 1회만 등록해 주세요!",
                        confirm = "확인",
                        onConfirm = { })
                }
            }
            5 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    showTwoButtonDialog(
                        message = "원활한 서비스 이용을 위해 필요한\n정보에요. 최초 1회만 등록해 주세요!",
                        subMessage = "*이름, 생년월일, 성별, 휴대전화번호, 이메일, 거주국가",
                        title = "'개인정보' 등록",
                        confirm = "등록하기",
                        cancel = "취소",
                        onConfirm = { },
                        onCancel = { })
                }
            }
            6 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    showTwoButtonDialog(
                        message = "데이터를 초기화 하시겠습니까??",
                        confirm = "네",
                        cancel = "아니요",
                        onConfirm = DialogCallbackLambda(viewModel, 0))
                }
            }
            7 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    showTwoButtonDialog(message = "원활한 서비스 이용을 위해 필요한\n정보에요. 최초 1회만 등록해 주세요!",
                        title = "'개인정보' 등록",
                        confirm = "등록하기",
                        cancel = "취소",
                        onConfirm = { },
                        onCancel = { })
                }
            }
            8 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    showTwoButtonDialog(message = "원활한 서비스 이용을 위해 필요한\n정보에요. 최초 1회만 등록해 주세요!",
                        confirm = "등록하기",
                        cancel = "취소",
                        onConfirm = { },
                        onCancel = { })
                }
            }
            9 -> {
                // Only the cast runs here, and this case reports no selection before launching
                // MenuTaskCoroutine.
                value as DeveloperDefaultMenuCell
                viewModel.viewModelScope.launch { MenuTaskCoroutine(viewModel) }
            }
            10 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                // The emit runs in viewModelScope, so it is cancelled along with the view model.
                viewModel.viewModelScope.launch { TestEventEmitCoroutine(viewModel) }
            }
            11 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                viewModel.viewModelScope.launch { DebugEventEmitCoroutine(viewModel) }
            }
            12 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    // Sets the developer flag on appState, and nothing in this class sets it back
                    // to false.
                    appState.isDeveloperMode = true
                    showSnackbarMessage("활성화 On!")
                }
            }
            13 -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                with(viewModel) {
                    // The intervals are read before the dialog opens, so the message shows the
                    // values currently in appState.config. For example, a home value of 60 shows
                    // 홈:60초, and only confirming sets all three to 5 via DialogCallbackLambda id
                    // 2.
                    val home = appState.config.refreshHomeIntervalInSeconds
                    val explorer = appState.config.refreshExplorerIntervalInSeconds
                    val search = appState.config.refreshSearchIntervalInSeconds
                    showTwoButtonDialog(message = """
                        홈, 탐색, 검색의 자동 갱신시간이 5초로 변경되었습니다.
                        백그라운드를 다녀오면 서버에서 전달받은 값으로 갱신시간이 세팅됩니다.

                        [현재 서버 세팅 값]
                        홈:${home}초, 탐색:${explorer}초, 검색:${search}초
                    """.trimIndent(), positiveText = "변경", negativeText = "취소",
                        onConfirm = DialogCallbackLambda(viewModel, 2))
                }
            }
            // Cases 14 and 15 take a Boolean toggle value instead of a cell. 14 changes appState,
            // and 15 stores the flag under leak_canary_enabled.
            14 -> viewModel.appState.isLeakCanaryEnabled = value as Boolean
            15 -> viewModel.preferences.putBoolean("leak_canary_enabled", value as Boolean)
            else -> {
                val cell = value as DeveloperDefaultMenuCell
                viewModel.onMenuSelected(cell.description)
                // Any actionId outside 0 to 15 lands here, reports the cell and sends
                // CrashTestEvent.
                CrashTestEvent.send(CrashTestEvent)
            }
        }
    }
}
