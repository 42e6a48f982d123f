/*
 * Drives a WebView screen by turning the loaded URL into commands for the view. At construction it
 * reads a list of URI patterns from the bundled `webview_uri_map.json` asset, and it may look up
 * the WebView package and enable content debugging. When a URL arrives, `applyUriPattern` stores
 * it, matches its path against those patterns and works out a numeric id from the URL. It then
 * posts a `WebCommand` on the live event, followed at once by `null` so the event holds no command
 * afterwards. `onInviteClick` later reads the stored URL and matched pattern to either share or
 * request an app bar change, and `onUrlChanged` keeps the fullscreen flag in step with the page
 * colour.
 */
package jalvitro.mobile.ui.screen.webview

import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore
import app.usecase.GetServiceSummaryUseCase
import usecase.HospitalsDetailUseCase
import usecase.NotificationsConfigsOffUseCase
import usecase.NotificationsConfigsOnUseCase
import usecase.NotificationsConfigsUseCase
import usecase.UploadImagesUseCase
import usecase.ShareUrlUseCase
import usecase.ShareExternalUrlUseCase
import webcommand.WebCommand
import webcommand.WebCommandType
import webcommand.TitleType
import webcommand.AttributionUseCase
import userproperty.RecentUserPropertyUseCase
import event.MutableLiveEvent
import share.InviteShareHelper
import extension.getQueryParameterSafely
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.webkit.WebViewCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.TestUrls
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.JSInterfacePushType
import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.domain.model.enums.UriColor
import jalvitro.mobile.domain.model.web.AppbarParams
import jalvitro.mobile.domain.model.web.LoadUriPattern
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import resource.ResourceManager
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.regex.Pattern
import kotlin.text.Regex
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class WebViewModel(
    private val appContext: Context,
    private val hospitalsDetailUseCase: HospitalsDetailUseCase,
    private val pref: PreferenceStore,
    private val appState: AppState,
    private val uploadImagesUseCase: UploadImagesUseCase,
    private val shareUrlUseCase: ShareUrlUseCase,
    private val shareExternalUrlUseCase: ShareExternalUrlUseCase,
    private val notificationsConfigsOnUseCase: NotificationsConfigsOnUseCase,
    private val notificationsConfigsOffUseCase: NotificationsConfigsOffUseCase,
    private val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    getServiceSummaryUseCase: GetServiceSummaryUseCase,
    private val recentUserPropertyUseCase: RecentUserPropertyUseCase,
    private val notificationsConfigsUseCase: NotificationsConfigsUseCase,
) : BaseViewModel() {

    private val _titleBarModel = TitleBarModel()
    val titleBarModel: TitleBarModel get() = _titleBarModel

    private val _counter = MutableLiveData<Int>(0)
    val counter: LiveData<Int> get() = _counter

    private val _pending = MutableLiveData<Boolean>()
    val pending: LiveData<Boolean> get() = _pending

    /*
        현재 url
     */
    private val _currentUrl = MutableStateFlow<String?>(null)
    /**
     * Read-only view of the URL last passed to `applyUriPattern`; it stays null until that method
     * runs, and `onInviteClick` returns early while it is null or empty.
     */
    val currentUrlFlow get() = _currentUrl.asStateFlow()

    /*
        commands
     */
    private val _commands: MutableLiveEvent<WebCommand?> = MutableLiveEvent<WebCommand?>()
    /**
     * Exposes the same event object that `applyUriPattern`, `onTestButtonClick` and
     * `onInviteClick` write a command and then `null` into.
     */
    val commandsView: MutableLiveEvent<WebCommand?> get() = _commands

    /**
     * 로딩 상태.
     */
    private val _loadingState = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _loadingState

    /**
     * 전체화면 모드 상태
     */
    private val _fullscreenFlow = MutableStateFlow(true)
    /**
     * Starts as true and changes only through `onUrlChanged`.
     */
    val isFullscreenFlow: StateFlow<Boolean> = _fullscreenFlow

    /*
        title 상태
     */
    private val _titleState = MutableLiveData<Pair<TitleType, Int>>(Pair(TitleType.DEFAULT, 0))
    val titleState: LiveData<Pair<TitleType, Int>> get() = _titleState

    private val _events = MutableSharedFlow<Int>()
    val events: SharedFlow<Int> = _events

    /**
     * 웹뷰 js 인터페이스 푸쉬 타입 관련
     */
    private val _pushTypeState = MutableLiveData<JSInterfacePushType>(JSInterfacePushType.NONE)
    val pushTypeState get() = _pushTypeState

    /**
     * Collected eagerly in `viewModelScope` from creation, so it holds null until the first
     * summary arrives; `onInviteClick` then falls back to an empty invite code.
     */
    private val memberServiceSummaryFlow = getServiceSummaryUseCase.serviceSummary()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // 현재 웹뷰 패턴의 타이틀
    var currentPatternTitle: LoadUriPattern.PatternTitle? = null

    var lastLoadUriPattern: LoadUriPattern? = null

    /*
        webview_uri_map.json 에서 읽은 uri 패턴 목록
     */
    private val loadUriPatterns = arrayListOf<LoadUriPattern>()

    /*
        historyStack
     */
    val historyStack = arrayListOf<String>()

    /*
        pathPattern 목록 가져오기.
     */
    fun findMatchingPatterns(uri: String): List<LoadUriPattern> {
        // Only the path is tested, so host and query are ignored; `matches()` needs the whole path
        // to fit, so a pattern like `/hospital/\d+` accepts `/hospital/12` but not
        // `/hospital/12/reviews`.
        val path = Uri.parse(uri).path
        if (path.isNullOrEmpty()) return emptyList()
        return loadUriPatterns.filter { patternMap ->
            patternMap.pathPatterns.any {
                Pattern.compile(it.pathPattern).matcher(path).matches()
            }
        }.toList()
    }

    /**
     * schema 분석 요청
     */
    fun applyUriPattern(uri: String) {
        // Stored before matching, so an unmatched URL still becomes the current URL.
        _currentUrl.value = uri
        val path = Uri.parse(uri).path
        val patternMap = findMatchingPatterns(uri).firstOrNull()

        // With no match, the default app bar is requested and `currentPatternTitle` is cleared, so
        // `onInviteClick` takes its app bar branch.
        if (patternMap == null) {
            _commands.setValue(WebCommand(WebCommandType.CHANGE_APPBAR, AppbarParams.defaultAppbarParams()))
            _commands.setValue(null)
            currentPatternTitle = null
            Timber.i("no matching uri pattern")
            return
        }

        // 쿼리 파라미터에 id 가 없으면 경로의 숫자 부분을 사용
        val pathId = (Uri.parse(uri).getQueryParameterSafely("yeoshin.id")?.toLongOrNull() ?: run {
            val match = Regex("""\/\w+\/(\d+)""").find(Uri.parse(uri).path ?: "")
            match?.groupValues?.get(1)?.toLongOrNull() ?: -1L
        })

        // Re-runs the match to find which of the chosen entry's path patterns fits; this mutates
        // the shared object in `loadUriPatterns`, so `matchPattern` and its `pathId` stay on it
        // until that entry matches again.
        patternMap.matchPattern = patternMap.pathPatterns.firstOrNull {
            Pattern.compile(it.pathPattern).matcher(path ?: "").matches()
        }
        patternMap.matchPattern?.pathId = pathId
        // Refers to the same object just updated, so `onInviteClick` sees the `pathId` computed
        // above.
        currentPatternTitle = patternMap.matchPattern

        Timber.i("matchPattern: $currentPatternTitle")
        // The command carries the whole matched entry, not just the title.
        _commands.setValue(WebCommand(WebCommandType.URI_PATTERN, patternMap))
        _commands.setValue(null)

    }

    /**
     * Maps each test button id to a fixed test URL; button 4 sends a `LOADURL` command, the others
     * send `TEST_CALL_SCHEME`, and any other id does nothing.
     */
    fun onTestButtonClick(v: View) {
        when (v.id) {
            R.id.test1_button -> {
                _commands.setValue(WebCommand(WebCommandType.TEST_CALL_SCHEME, TestUrls.testAppbarScheme))
                _commands.setValue(null)
            }
            R.id.test2_button -> {
                _commands.setValue(WebCommand(WebCommandType.TEST_CALL_SCHEME, TestUrls.testWebNavigationBarBack))
                _commands.setValue(null)
            }
            R.id.test3_button -> {
                _commands.setValue(WebCommand(WebCommandType.TEST_CALL_SCHEME, TestUrls.testWebNavigationBarClose))
                _commands.setValue(null)
            }
            R.id.test4_button -> {
                _commands.setValue(WebCommand(WebCommandType.LOADURL, TestUrls.testFileUpload))
                _commands.setValue(null)
            }
            R.id.test5_button -> {
                _commands.setValue(WebCommand(WebCommandType.TEST_CALL_SCHEME, TestUrls.testWebNavigationBarFlush))
                _commands.setValue(null)
            }
            R.id.test6_button -> {
                _commands.setValue(WebCommand(WebCommandType.TEST_CALL_SCHEME, TestUrls.testPicker))
                _commands.setValue(null)
            }
            R.id.test7_button -> {
                _commands.setValue(WebCommand(WebCommandType.TEST_CALL_SCHEME, TestUrls.testHomeCountryCode))
                _commands.setValue(null)
            }
        }
    }

    /*
        현재 패턴이 id 를 가지면 타입별 공유 처리, 아니면 현재 url 로 요청
     */
    fun onInviteClick(context: Context) {
        val url = _currentUrl.value
        if (url.isNullOrEmpty()) return

        context.let {
            // A missing title or missing id counts as -1, so only a positive id with a known
            // pattern type leads to sharing or attribution.
            val currentPathTitleId = currentPatternTitle?.pathId ?: -1L
            if (currentPathTitleId > 0 && currentPatternTitle?.patternType() != PatternType.UNKNOWN ) {

                val type = currentPatternTitle?.patternType() ?: PatternType.UNKNOWN
                val pathId = currentPatternTitle?.pathId ?: -1L
                if (type != PatternType.UNKNOWN && pathId >= 0) {
                    // Built with this view model, the pattern type and the id, and invoked with an
                    // empty string in every branch below.
                    val useCase = AttributionUseCase(this, type, pathId)
                    // 여기서 타입구분.
                    when (type) {
                        PatternType.PROMOTION -> {
                            // For promotions the helper receives the member invite code and the id
                            // as text, plus two callbacks: one runs the attribution use case and
                            // the other calls `registerDevicePushToken`.
                            InviteShareHelper.share(
                                pref.context,
                                memberServiceSummaryFlow.value?.inviteCode.orEmpty(),
                                pathId.toString(),
                                {
                                    useCase.invoke("")
                                },
                                {
                                    registerDevicePushToken()
                                })
                        }
                        else -> {
                            useCase.invoke("")
                        }
                    }
                }
            } else {
                Timber.d("request current url")
                // Without a usable id, an app bar change is posted from a coroutine using the
                // hospital name and id held by `titleBarModel`.
                viewModelScope.launch {
                    _commands.setValue(WebCommand(WebCommandType.CHANGE_APPBAR, AppbarParams(title = titleBarModel.hospitalName, pathId = titleBarModel.hospitalId)))
                    _commands.setValue(null)
                }

            }
        }
    }

    /**
     * 전체화면 여부 갱신
     */
    fun onUrlChanged(color: UriColor) {
        // Compare-and-set loop: it retries until the value it read is still current when it
        // writes. Only `FULLSCREEN` and `FULLSCREEN_LIGHTICON` give true; every other colour gives
        // false.
        var prevValue: Boolean
        do {
            prevValue = _fullscreenFlow.value
        } while (!_fullscreenFlow.compareAndSet(prevValue, color == UriColor.FULLSCREEN || color == UriColor.FULLSCREEN_LIGHTICON))
    }

    init {
        var jsonNavigationMap: String? = null

        try {
            // On an `IOException` the stack trace is printed and the text stays null.
            jsonNavigationMap = appContext.assets.open("webview_uri_map.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The anonymous `TypeToken` subclass keeps the generic element type, so Gson builds
        // `LoadUriPattern` objects rather than generic maps.
        val type: Type = object : TypeToken<ArrayList<LoadUriPattern>>() {}.type
        loadUriPatterns.addAll(Gson().fromJson(jsonNavigationMap, type))

        // 아직 로드되지 않은 WebView 패키지 확인, 실패는 무시
        if (WebViewCompat.getCurrentLoadedWebViewPackage() == null) {
            // Only runs while no WebView package is loaded: it gets the current WebView package
            // name by reflection and looks up its package info, discarding the result. The five
            // listed exceptions are swallowed, and any other exception propagates out of
            // construction.
            try {
                val untypedClazzWebViewUpdateService = Class.forName("android.webkit.WebViewUpdateService")
                val methodGetCurrentWebViewPackageName = untypedClazzWebViewUpdateService.getMethod("getCurrentWebViewPackageName")
                val packageName = methodGetCurrentWebViewPackageName.invoke(null) as String?
                packageName?.apply {
                    appContext.packageManager.getPackageInfo(this, 0)
                }
            } catch (reflectiveOperationException: ClassNotFoundException) {
            } catch (it: IllegalAccessException) {
            } catch (it: InvocationTargetException) {
            } catch (it: NoSuchMethodException) {
            } catch (it: PackageManager.NameNotFoundException) {
            }
        }
        Timber.d("WebView package checked")

        // WebView 디버깅
        if (pref.isDebug) {
            // Enabled only when the preference store reports a debug build; a failure is logged
            // only if its message contains lowercase "webview", and is otherwise ignored.
            try {
                WebView.setWebContentsDebuggingEnabled(true)
            } catch (e: Exception) {
                // WebView 관련 오류만 처리하고, 다른 예외는 무시
                if (e.message?.contains("webview") == true) {
                    Timber.d("WebView debugging unavailable")
                }
            }
        }
    }
}
