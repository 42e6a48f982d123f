/*
 * Builds the entries of a developer menu screen once, when the view model is created, and hands
 * them to a diff list adapter through sectionsState. Each cell's click handler does one of three
 * things: it emits a one-shot event on a MutableSharedFlow for the screen to collect, it changes a
 * global AppConfiguration flag, or it clears local storage. The event flows have no replay, so an
 * event emitted while nothing is collecting is lost. Share clicks and toggle clicks also record
 * the cell title through the recent-menu use case, and the stored recent value comes back as an
 * eagerly started StateFlow.
 */
package jalvitro.mobile.ui.screen.developer

import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore

import app.usecase.GetServiceSummaryUseCase

import usecase.UploadImagesUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import usecase.GetPointModelUseCase
import usecase.GetRecentDevMenuUseCase

import app.developer.DeveloperDefaultMenuCell
import menu.ToggleMenuCell
import menu.MenuDivider
import menu.MenuEntry
import menu.MenuSectionHeader

import adapter.createDiffListAdapter

import diff.MenuDiffCallback

import useragent.UserAgentProvider

import android.content.Context

import androidx.lifecycle.viewModelScope

import jalvitro.mobile.domain.constants.AppConfiguration
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeveloperViewModel(
    private val context: Context,
    private val pref: PreferenceStore,
    private val appState: AppState,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val getServiceSummaryUseCase: GetServiceSummaryUseCase,
    private val uploadImagesUseCase: UploadImagesUseCase,
    private val setRecentDevMenuUseCase: GetPointModelUseCase,
    getRecentDevMenu: GetRecentDevMenuUseCase) : BaseViewModel() {

    /**
     * Carries a MenuClickData for each navigation cell; navigate() is the only emitter here.
     */
    private val _navigation = MutableSharedFlow<MenuClickData>()
    val navigation = _navigation.asSharedFlow()

    private val _refresh = MutableSharedFlow<String>()
    val refresh = _refresh.asSharedFlow()

    /**
     * Receives text for the screen to share: a cell's description after confirmation, or a
     * summary's toString().
     */
    private val _share = MutableSharedFlow<String>()
    val share = _share.asSharedFlow()

    private val _reload = MutableSharedFlow<String>()
    val reload = _reload.asSharedFlow()

    private val _toast = MutableSharedFlow<String>()
    val toast = _toast.asSharedFlow()

    private val _dialog = MutableSharedFlow<DialogData>()
    val dialog = _dialog.asSharedFlow()

    private val _snackbar = MutableSharedFlow<DefaultSnackBarData>()
    val snackbar = _snackbar.asSharedFlow()

    private val _logout = MutableSharedFlow<LogoutState>()
    val logout = _logout.asSharedFlow()

    private val _commands = MutableSharedFlow<String>()
    val commands = _commands.asSharedFlow()

    val pendingItems = mutableListOf<MenuEntry>()

    /**
     * Starts collecting at construction and keeps collecting for the life of viewModelScope; its
     * value is an empty string until the use case's flow delivers one.
     */
    private val recentMenuState = getRecentDevMenu().stateIn(viewModelScope, SharingStarted.Eagerly,"")
    /**
     * Exposes the same values as a second StateFlow, also started eagerly with an empty initial
     * value.
     */
    val recentMenuSummary = recentMenuState.map { it }.stateIn(viewModelScope, SharingStarted.Eagerly,"")

    /**
     * Set to true before a summary request and back to false after it, whether the request
     * succeeded or failed.
     */
    private val _loading = MutableSharedFlow<Boolean>()
    val loading = _loading.asSharedFlow()

    private val _error = MutableSharedFlow<Throwable?>()
    val error = _error.asSharedFlow()

    /**
     * Evaluated once during construction, so displayed values such as tokens, the invite link and
     * toggle states are snapshots from that moment and do not refresh later.
     */
    val allMenuItems: List<MenuEntry> = run {
        // If getMemberTemplate() returns null, both safe calls give null and the text becomes
        // "null(null)".
        val memberInfo = "${pref.getMemberTemplate()?.name}(${pref.getMemberTemplate()?.id})"
        val list = listOf(
            MenuSectionHeader("유저 및 디바이스 정보"),
            DeveloperDefaultMenuCell("유저 정보(MemberTemplate)", memberInfo) { onClickMemberTemplate() },
            DeveloperDefaultMenuCell("유저 정보(MemberServiceSummaryTemplate)",
                "serviceSummary 정보입니다.") { onClickServiceSummaryTemplate() },
            DeveloperDefaultMenuCell("User Agent", UserAgentProvider.getUserAgent(context), ::onClickDataAndShare),
            DeveloperDefaultMenuCell("Push Token", "푸시 토큰 정보입니다.") { onClickPush() },
            DeveloperDefaultMenuCell("Access Token", pref.getString("access_token"), ::onClickDataAndShare),
            DeveloperDefaultMenuCell("Refresh Token", pref.getString("refresh_token"), ::onClickDataAndShare),
            DeveloperDefaultMenuCell("친구초대 링크 공유",
                pref.sharedPreferences.getString("appsflyer_invite_link", "").toString(), ::onClickDataAndShare),
            DeveloperDefaultMenuCell("캐시 파일 삭제",
                "앱 내의 캐시 폴더를 제거합니다.(인트로 등) ") { clearCache(context) },
            DeveloperDefaultMenuCell("프리퍼런스 초기화",
                "앱내 로컬 정보를 초기화 합니다.(설정 및 유저정보 등)") { onClickResetPreferences() }
        )
        // Each section after the first begins with MenuDivider, so sections are visually
        // separated.
        val list1 = listOf(
            MenuDivider,
            MenuSectionHeader("앱 기능 상태 변경"),
            DeveloperDefaultMenuCell("토큰 변경",
                "AccessToken을 통해 로그인 유저를 변경 할 수 있습니다.") { onClickToken() },
            DeveloperDefaultMenuCell("Endpoint 변경",
                "서버 환경을 변경 할 수 있습니다.") { onClickChangeEndpoint() },
            DeveloperDefaultMenuCell("홈 화면 자동 갱신 활성화",
                "홈 화면의 갱신이 5초마다 자동으로 발생합니다.") { onClickChangeAutoRefresh() },
            DeveloperDefaultMenuCell("자동 갱신 시간 변경(5초) 활성화",
                "홈, 탐색, 검색 화면의 자동갱신 시간이 5초로 고정됩니다.") { onClickChangeAutoRefreshInterval() },
            DeveloperDefaultMenuCell("웹뷰 URL 변경",
                "인앱 웹뷰 경로를 변경 할 수 있습니다.") { navigate(MenuClickType.NAVI_WEBVIEW_CUSTOM) },
            DeveloperDefaultMenuCell("상용 토큰으로 로그인",
                "V1 -> V2 토큰 갱신 테스트용 입니다.") { navigate(MenuClickType.LOGIN) },
            createToggleCell("웹뷰 디버그 활성화",
                "웹뷰 내에 기능테스트를 위한 버튼이 노출됩니다.",
                { enabled -> AppConfiguration.WEBVIEW_DEBUG = enabled },
                AppConfiguration.WEBVIEW_DEBUG),
            createToggleCell("웹뷰 NewPage 플래그 무시 활성화",
                "웹뷰의 newPage를 무시하고 매번 새창의 웹뷰가 뜨도록 변경합니다.",
                { enabled -> AppConfiguration.WEBVIEW_DISABLE_NEWPAGE = enabled },
                AppConfiguration.WEBVIEW_DISABLE_NEWPAGE),
            createToggleCell("JankFrame 활성화",
                "각 화면의 프레임을 확인 할 수 있는 기능입니다.",
                { appState.toggleJankFrameTracker(context) },
                appState.jankFrameEnabled),
            createToggleCell("LeakCanary 활성화",
                "LeakCanary를 활성화하여 모니터링 할 수 있는 기능입니다.",
                { appState.toggleLeakCanary(context) },
                pref.getBoolean("leak_canary_enabled"))
        )
        // Most of these cells only emit a navigation type; the two that call handlers show a toast
        // instead.
        val list2 = listOf(
            MenuDivider,
            MenuSectionHeader("기타 기능 테스트"),
            DeveloperDefaultMenuCell("리뷰 유도",
                "스토어 리뷰를 바텀시트를 생성합니다.") { navigate(MenuClickType.NAVI_REVIEW) },
            DeveloperDefaultMenuCell("카메라(업로드)",
                "카메라로 사진촬영 후, 업로드 결과를 포토뷰어로 보여줍니다.") { navigate(MenuClickType.NAVI_CAMERA) },
            DeveloperDefaultMenuCell("포토 피커(업로드) - 5장",
                "포토 피커로 이미지를 선택 후, 업로드 결과를 포토뷰어로 보여줍니다.") { navigate(MenuClickType.NAVI_PHOTO_PICKER) },
            DeveloperDefaultMenuCell("포토 편집",
                "사진을 편집 후, 업로드 하고 포토뷰어로 보여줍니다.") { navigate(MenuClickType.NAVI_PHOTO_EDIT) },
            DeveloperDefaultMenuCell("포토 뷰어",
                "포토 뷰어 페이지로 이동합니다.(더미데이터)") { navigate(MenuClickType.NAVI_PHOTO_VIEWER) },
            DeveloperDefaultMenuCell("본인인증(INISIS) - 미구현",
                "이니시스 본인인증(통합)화면으로 이동합니다.") { onClickInisisDummy() },
            DeveloperDefaultMenuCell("본인인증(DANAL)",
                "다날 문자 본인인증 화면으로 이동합니다.") { navigate(MenuClickType.NAVI_DANAL) },
            DeveloperDefaultMenuCell("인앱 브라우저",
                "인앱 브라우저를 띄웁니다.(올리브영페이지)") { navigate(MenuClickType.NAVI_INAPPLICATION) },
            DeveloperDefaultMenuCell("거주국가 변경",
                "거주국가 변경 Dialog") { onClickCountryChangeDialog() },
            DeveloperDefaultMenuCell("딥링크 모음",
                "각 딥링크들을 테스트할 수 있습니다.") { navigate(MenuClickType.NAVI_DEEPLINK) }
        )
        // The popup cells differ only in which base dialog helper they call and which fields they
        // fill.
        val list3 = listOf(
            MenuDivider,
            MenuSectionHeader("Design System"),
            DeveloperDefaultMenuCell("Typography",
                "타입별 폰트 스타일을 확인 할 수 있어요.") { navigate(MenuClickType.NAVI_ATOM_TYPOGRAPHY) },
            DeveloperDefaultMenuCell("Color",
                "타입별 색상을 확인 할 수 있어요.") { navigate(MenuClickType.NAVI_ATOM_COLOR) },
            DeveloperDefaultMenuCell("Button(기본)",
                "타입별 버튼을 확인 할 수 있어요.") { navigate(MenuClickType.NAVI_ATOM_BUTTON) },
            DeveloperDefaultMenuCell("Button(기타)",
                "소셜, 로티 등 기타 버튼 타입을 확인 할 수 있어요.") { navigate(MenuClickType.NAVI_OTHER_BUTTON) },
            DeveloperDefaultMenuCell("팝업 - OneButton", "제목, 본문") { onClickTitleBodyPopup() },
            DeveloperDefaultMenuCell("팝업 - OneButton", "본문") { onClickBodyPopup() },
            DeveloperDefaultMenuCell("팝업 - TwoButton", "제목, 본문, 설명") { onClickTwoDescriptionPopup() },
            DeveloperDefaultMenuCell("팝업 - TwoButton", "제목, 본문") { onClickTwoTitleBodyPopup() },
            DeveloperDefaultMenuCell("팝업 - TwoButton", "본문") { onClickTwoBodyPopup() }
        )
        // The order of concatenation is the order the list displays: device info, feature state,
        // misc tests, design system.
        list + list1 + list2 + list3
    }

    /**
     * Must stay below allMenuItems because Kotlin initializes properties in declaration order;
     * placed above it, the adapter would receive an uninitialized list.
     */
    val sectionsState = createDiffListAdapter(MenuDiffCallback(), allMenuItems, null)

    /**
     * Records the cell as recent, then shows a confirm dialog with the cell's value; sharing
     * happens only when the positive button is pressed.
     */
    fun onClickDataAndShare(cell: DeveloperDefaultMenuCell) {
        setRecentDevMenu(cell.title)
        // The dialog callback is a plain lambda, so emitting the suspend event needs its own
        // coroutine.
        val shareCallback: () -> Unit = {
            viewModelScope.launch { _share.emit(cell.description) }
        }
        showConfirmDialogFromModel(description = cell.description,
            positive = "공유",
            negative = "닫기",
            positiveCallback = shareCallback)
    }

    // Toggle cell that records the menu as recently used before applying the change
    fun createToggleCell(title: String, description: String, onToggle: (Boolean) -> Unit, checked: Boolean): ToggleMenuCell {
        // Wraps onToggle so that every user toggle first records the title as recent; the
        // JankFrame and LeakCanary callers ignore the boolean and call their own toggle on
        // appState.
        val cell = ToggleMenuCell(title, description) { isChecked: Boolean ->
            setRecentDevMenu(title)
            // setRecentDevMenu only launches a coroutine, so onToggle runs without waiting for the
            // recent menu to be saved.
            onToggle(isChecked)
        }
        // Seeds the switch with the value read when the list was built.
        cell.checked.value = checked
        return cell
    }

    /**
     * Fire-and-forget: the caller continues at once, and the save runs in viewModelScope.
     */
    fun setRecentDevMenu(menu: String) {
        viewModelScope.launch {
            setRecentDevMenuUseCase(menu)
        }
    }

    private fun navigate(type: MenuClickType) {
        viewModelScope.launch {
            _navigation.emit(MenuClickData(type))
        }
    }

    /**
     * Wipes the preference file and the appState cache first, then tells the screen to treat the
     * user as logged out.
     */
    private fun onClickResetPreferences() {
        pref.clearPreferenceFile(context)
        appState.clearCache()
        viewModelScope.launch {
            _logout.emit(LogoutState.SUCCESS)
        }
    }

    private fun onClickChangeAutoRefreshInterval() {
        // Flips between the two options: TEST becomes DEFAULT, and any other current option
        // becomes TEST.
        val isTest = AppConfiguration.autoRefreshTimeOption == AppConfiguration.AutoRefreshTime.TEST
        AppConfiguration.setAutoRefreshTime(
            if (isTest) AppConfiguration.AutoRefreshTime.DEFAULT else AppConfiguration.AutoRefreshTime.TEST)
    }

    private fun onClickChangeAutoRefresh() {
        // Inverts the global flag; each click switches home auto refresh on or off.
        AppConfiguration.autoRefreshEnabled = !AppConfiguration.autoRefreshEnabled
    }

    private fun onClickChangeEndpoint() {

        // Any value other than ENDPOINT_V1 is treated as V2, so the prompt offers a switch back to
        // V1.
        val isV1 = pref.endpointVersion == PreferenceStore.ENDPOINT_V1
        val options = if (isV1) {
            listOf("V2로 변경 하시겠습니까? ")
        } else {
            listOf("V1로 변경 하시겠습니까? ")
        }

        // Only asks the screen to show an ENDPOINT_DIALOG; nothing here changes endpointVersion.
        viewModelScope.launch {
            _dialog.emit(DialogData(
                type = DialogType.ENDPOINT_DIALOG,
                title = "엔드포인트 변경",
                options = options,
                positiveButton = "OK",
                negativeButton = "Cancel"
            ))
        }
    }

    private fun onClickServiceSummaryTemplate() {
        viewModelScope.launch {
            // onSuccess and onFailure are inline, so the suspend emits inside them run in this
            // coroutine.
            _loading.emit(true)
            // Any exception from the use case is routed to the error flow instead of propagating;
            // loading is then reset below either way.
            runCatching { getServiceSummaryUseCase() }
                .onSuccess { _share.emit(it.toString()) }
                .onFailure { _error.emit(it) }
            _loading.emit(false)
        }
    }

    private fun onClickMemberTemplate() {
        // Same loading, share and error sequence as the service summary handler, using the member
        // summary use case.
        viewModelScope.launch {
            _loading.emit(true)
            runCatching { getSummaryUseCase() }
                .onSuccess { _share.emit(it.toString()) }
                .onFailure { _error.emit(it) }
            _loading.emit(false)
        }
    }

    /**
     * Emits a fixed toast message; no dialog is shown.
     */
    private fun onClickCountryChangeDialog() {
        viewModelScope.launch {
            _toast.emit("❌ 아직 구현되지 않았습니다.")
        }
    }

    /**
     * Emits the same fixed toast as the country change handler.
     */
    private fun onClickInisisDummy() {
        viewModelScope.launch {
            _toast.emit("❌ 아직 구현되지 않았습니다.")
        }
    }

    /**
     * Demo of a single-button popup with a title; the button's callback does nothing.
     */
    private fun onClickTitleBodyPopup() {
        showTitleButtonFromModel(
            title = "제목 테스트",
            description = "본문 테스트",
            positive = "OK",
            positiveCallback = {},
        )
    }

    /**
     * Demo of a two-button popup with only a body; both callbacks are empty.
     */
    private fun onClickBodyPopup() {
        showButtonFromModel(
            description = "본문 테스트",
            positive = "OK",
            negative = "CANCEL",
            positiveCallback = {},
            negativeCallback = {},
        )
    }

    /**
     * Two-button demo with a title and body, shown through showDoubleButtonFromModel.
     */
    private fun onClickTwoTitleBodyPopup() {
        showDoubleButtonFromModel(
            title = "제목 테스트",
            description = "본문 테스트",
            positive = "OK",
            negative = "CANCEL",
            positiveCallback = {},
            negativeCallback = {},
        )
    }

    /**
     * Body-only two-button demo through a separate base helper.
     */
    private fun onClickTwoBodyPopup() {
        showDoubleBodyButtonFromModel(
            description = "본문 테스트",
            positive = "OK",
            negative = "CANCEL",
            negativeCallback = {},
            positiveCallback = {},
        )
    }

    /**
     * Two-button demo with an extra labelled block whose content is a multi-line sample string.
     */
    private fun onClickTwoDescriptionPopup() {
        showDoubleDescriptionFromModel(
            title = "제목 테스트",
            description = "본문 테스트",
            positive = "OK",
            negative = "CANCEL",
            lableText = "상세 주소 뷰어",
            contentText = "\nquery : swagger\n\nurl : https://dev.example/swagger\n\nheaders : \n\n{\"Authorization\": \"Bearer <ACCESS_TOKEN>\"}",
            negativeCallback = {},
            positiveCallback = {},
        )
    }

    /**
     * Takes the context as a parameter, but the menu passes the same context the view model holds.
     */
    private fun clearCache(context: Context) {
        // deleteRecursively removes the cache directory itself along with its contents; the
        // Boolean result is ignored.
        context.cacheDir.deleteRecursively()
    }

    private fun onClickToken() {
        // Asks the screen for a TOKEN_DIALOG with no options and a null negative button.
        viewModelScope.launch {
            _dialog.emit(DialogData(
                type = DialogType.TOKEN_DIALOG,
                title = "토큰 입력",
                options = emptyList(),
                positiveButton = "OK",
                negativeButton = null
            ))
        }
    }

    private fun onClickPush() {

    }
}
