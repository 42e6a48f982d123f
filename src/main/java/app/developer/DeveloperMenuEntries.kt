package app.developer

import androidx.lifecycle.viewModelScope
import app.deeplink.AppNavigator
import jalvitro.mobile.R
import kotlinx.coroutines.launch

/**
 * The developer menu's entries, in the sections and words of the menu's other version
 * (jalvitro.mobile.ui.screen.developer.DeveloperViewModel, out of the build), keeping the entries
 * whose work this version has, and the design-system and test screens the developer package holds
 * (Border, Icon, HTML TextView, Radar Chart: no evidence beyond those screens for their titles).
 */
internal fun DeveloperMenuViewModel.menuEntries(): List<DeveloperMenuCell> = listOf(
    DeveloperMenuHeaderCell("유저 및 디바이스 정보"),
    entry("Access Token", preferences.getStringPref("access_token")) { DeveloperMenuViewModel.showShareDialog(this, it) },
    entry("Refresh Token", preferences.getStringPref("refresh_token")) { DeveloperMenuViewModel.showShareDialog(this, it) },
    entry("캐시 파일 삭제", "앱 내의 캐시 폴더를 제거합니다.(인트로 등) ") {
        viewModelScope.launch { ClearCacheJob(this@menuEntries)() }
    },
    DeveloperMenuHeaderCell("앱 기능 상태 변경"),
    entry("토큰 변경", "AccessToken을 통해 로그인 유저를 변경 할 수 있습니다.") {
        viewModelScope.launch { tokenSheetRequest.emit(Unit) }
    },
    entry("Endpoint 변경", "서버 환경을 변경 할 수 있습니다.") {
        viewModelScope.launch { endpointSheetRequest.emit(Unit) }
    },
    DeveloperMenuHeaderCell("Design System"),
    entry("Typography", "타입별 폰트 스타일을 확인 할 수 있어요.") {
        AppNavigator.openScreenById(R.id.action_global_developerDsTypographyFragment)
    },
    entry("Color", "타입별 색상을 확인 할 수 있어요.") { AppNavigator.openScreenById(R.id.action_global_developerDsColorFragment) },
    entry("Button(기본)", "타입별 버튼을 확인 할 수 있어요.") { AppNavigator.openScreenById(R.id.action_global_developerDsButtonFragment) },
    entry("Button(기타)", "소셜, 로티 등 기타 버튼 타입을 확인 할 수 있어요.") {
        AppNavigator.openScreenById(R.id.action_global_developerDsEtcButtonFragment)
    },
    entry("Border", "") { AppNavigator.openScreenById(R.id.action_global_developerDsBorderFragment) },
    entry("Icon", "") { AppNavigator.openScreenById(R.id.action_global_developerDsIconFragment) },
    DeveloperMenuHeaderCell("기타 기능 테스트"),
    entry("HTML TextView", "") { AppNavigator.openScreenById(R.id.action_global_developerHtmlTextViewFragment) },
    entry("Radar Chart", "") { AppNavigator.openScreenById(R.id.action_global_devRadarChartFragment) },
)

/** A menu entry whose tap records it as the last one run (the search screen's button) and runs [action]. */
private fun DeveloperMenuViewModel.entry(
    title: String,
    description: String,
    action: (DeveloperDefaultMenuCell) -> Unit,
): DeveloperDefaultMenuCell {
    lateinit var cell: DeveloperDefaultMenuCell
    cell = DeveloperDefaultMenuCell(title, description) { launchJob(it); action(cell) }
    return cell
}
