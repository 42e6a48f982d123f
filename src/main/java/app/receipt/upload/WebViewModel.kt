/*
 * Holds the state behind a WebView screen: page progress, the current url, posted parameters, a
 * fullscreen flag, the title bar model, and a table of URI patterns read from an asset at
 * construction. Page urls are matched against that table in asset order to pick a pattern and a
 * path id. The result reaches the screen as an event on actionEvent, which every sender sets and
 * then clears to null. Sharing reads the title that handleUri last chose, plus the current url and
 * the eagerly collected service summary, so a share before handleUri has seen a page uses the
 * previous page's id or none.
 */
package app.receipt.upload
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import app.logging.Logger2

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.async2.UserPropertyFetcher
import app.common.LocalizedStringResolver
import app.core.getQueryParameterSafe
import app.dialog.EventBus
import app.dialog.MoveAction
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.usecase.ConfigsFetcher
import app.usecase.ConfigsOnRequest
import app.usecase.ConfigsRequest
import app.usecase.GetServiceSummaryUseCase
import app.usecase.HospitalDetailsUseCase
import app.usecase.ImagesUseCase
import app.usecase.ShareComposer
import app.usecase.ShareUseCase
import app.util.InviteShare
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.AppConfiguration
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.constants.TestUrls
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.JSInterfacePushType
import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.domain.model.enums.UriColor
import jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.web.AppbarParams
import jalvitro.mobile.domain.model.web.LoadUriPattern
import jalvitro.mobile.domain.model.web.LoadUrlParams
import jalvitro.mobile.domain.model.web.PickerParams
import jalvitro.mobile.model.component.TitleBarModel
import app.imagepicker.AppUtils
import app.imagepicker.ThrottledLiveData
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.text.Regex
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class WebViewModel(
    val appContext: Context,
    val hospitalsDetailListUseCase: HospitalDetailsUseCase,
    val pref: UserSession,
    val appState: ApplicationStateManager,
    val uploadImagesUseCase: ImagesUseCase,
    val shareUrlUseCase: ShareComposer,
    val shareExternalUrlUseCase: ShareUseCase,
    val notificationsConfigsOnUseCase: ConfigsOnRequest,
    val notificationsConfigsOffUseCase: ConfigsFetcher,
    val resourceManager: LocalizedStringResolver,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    getServiceSummaryUseCase: GetServiceSummaryUseCase,
    val recentUserPropertyUseCase: UserPropertyFetcher,
    val notificationsConfigsUseCase: ConfigsRequest
) : AppViewModel() {

    /**
     * Passed to setTitle by applyAppbarParams, applyLoadUrlParams and loadHospitalTitle;
     * getTitleBarModel returns this same instance.
     */
    val titleBarModel: TitleBarModel = TitleBarModel()

    /**
     * Starts at 0. intLiveData and progress are both this one object, the first typed read-only
     * and the second writable.
     */
    private val mutableIntLiveData: MutableLiveData<Int?> = MutableLiveData(0)
    val intLiveData: LiveData<Int?> = mutableIntLiveData

    /** Page load progress (0-100) set by the chrome client. */
    val progress: MutableLiveData<Int?> get() = mutableIntLiveData

    /**
     * Holds the toString of whichever LoadUrlParams or PickerParams was posted last, so the two
     * kinds overwrite each other on one stream.
     */
    private val paramsLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val paramsLiveDataView: LiveData<String> = paramsLiveData

    /**
     * Null until a url is reported. reload and handleShareRequest do nothing while it is null, and
     * handleShareRequest also does nothing for an empty url.
     */
    private val urlMutableFlow = MutableStateFlow<String?>(null)

    val urlStateFlow: StateFlow<String?> = urlMutableFlow.asStateFlow()

    /** The page url the web client reports; ListItemEvent.onValueChanged compare-and-sets it. */
    val pageState: MutableStateFlow<String?> get() = urlMutableFlow

    /** The last result a page script returned (ListItemEvent.onResult); no evidence beyond ListItemEvent of more use. */
    val scriptResult: MutableLiveData<String?> = MutableLiveData<String?>(null)

    /** Keeps a page script's result (ListItemEvent.onResult); no evidence beyond ListItemEvent of more work. */
    fun submit(value: String) {
        scriptResult.value = value
    }

    /**
     * actionEvents is the same object, so events set here reach observers of either name.
     */
    val actionEvent: ThrottledLiveData<WebViewSingleEvent?> =
        ThrottledLiveData<WebViewSingleEvent?>()
    val actionEvents: ThrottledLiveData<WebViewSingleEvent?> =
        actionEvent

    val loadingLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)

    /**
     * Starts true. fullscreenFlowView is the mutable flow itself, not a read-only view, and
     * updateFullscreenState is the writer in this class.
     */
    private val fullscreenFlow = MutableStateFlow(true)
    val fullscreenFlowView = fullscreenFlow

    /**
     * Starts as the pair (CardStateBase.DEFAULT, 0); postPair replaces it whole.
     */
    private val pairLiveData: MutableLiveData<Pair<*, *>> =
        MutableLiveData<Pair<*, *>>(Pair(CardStateBase.DEFAULT, 0))

    /**
     * With no replay or buffer, an emit suspends until current collectors take the value, and a
     * value emitted while none is collecting is lost.
     */
    val eventSharedFlow = MutableSharedFlow<String>()
    val eventSharedFlowView =
        eventSharedFlow

    /**
     * postPushType uses postValue, so it may be called off the main thread, and only the last of
     * several quick posts may be seen.
     */
    val pushTypeLiveData =
        MutableLiveData<JSInterfacePushType?>(JSInterfacePushType.NONE)

    /**
     * Collection starts eagerly in viewModelScope as the ViewModel is built. The value stays null
     * until the use case emits, and a promotion share made before then falls back to an empty
     * invite code.
     */
    private val serviceSummaryState: StateFlow<MemberServiceSummaryTemplate?> =
        getServiceSummaryUseCase.execute().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read once at construction. The list order decides which pattern wins, since getUriPattern
     * and handleUri take the first match. handleUri later writes into these same pattern objects.
     */
    val uriPatterns: ArrayList<LoadUriPattern> = run {
        val string = AppUtils.readAssetText(appContext, "webview_uri_map.json")
        val type = object : TypeToken<ArrayList<LoadUriPattern?>?>() {
        }.type
        val fromJson = Gson().fromJson<ArrayList<LoadUriPattern>>(string, type)
        ArrayList<LoadUriPattern>(fromJson)
    }

    /**
     * Set by handleUri to the matched title, or to null when no pattern matched;
     * handleShareRequest reads its path id and pattern type.
     */
    var currentPatternTitle: LoadUriPattern.PatternTitle? = null

    /**
     * Assigned only by applyAppbarParams. getUriPattern falls back to it, so a call with no
     * matching pattern before applyAppbarParams throws UninitializedPropertyAccessException.
     */
    lateinit var currentUriPattern: LoadUriPattern

    /**
     * The reflective provider lookup runs only when WebViewCompat reports no current provider
     * package. Any reflection failure, or a package the manager cannot find, is swallowed, so
     * construction goes on either way.
     */
    init {
        // Best-effort lookup of the current WebView provider package
        if (androidx.webkit.WebViewCompat.getCurrentWebViewPackage(appContext) == null) {
            try {
                val currentWebViewPackageName =
                    Class.forName("android.webkit.WebViewUpdateService").getMethod("getCurrentWebViewPackageName")
                        .invoke(null) as String?
                if (currentWebViewPackageName != null) {
                    val packageManager = appContext.packageManager
                    try {
                        packageManager.getPackageInfo(currentWebViewPackageName, 0)
                    } catch (cause5: PackageManager.NameNotFoundException) {
                    }
                }
            } catch (cause1: ClassNotFoundException) {
            } catch (cause2: IllegalAccessException) {
            } catch (cause3: InvocationTargetException) {
            } catch (cause4: NoSuchMethodException) {
            }
        }
        Logger2.f(*arrayOfNulls<Any>(0))
        // Page content debugging is turned on only in developer mode. An exception from that
        // WebView call is caught, so construction does not fail.
        if (pref.isDeveloperMode()) {
            try {
                WebView.setWebContentsDebuggingEnabled(true)
            } catch (th: Exception) {
                if (th.message != null && th.message?.contains("webview") == true) {
                    Logger2.f(*arrayOfNulls<Any>(0))
                }
            }
        }
    }

    val pendingUris = ArrayList<Uri>()

    fun appendExtraQueryParams(url: String, bundle: Bundle?): String? {
        return webviewUrlConfiguration.addExtraQueryParams(url, bundle)
    }

    /**
     * Uses the preferred language stored in the user session, read at each call.
     */
    fun appendLanguageSubpath(url: String): String? {
        return webviewUrlConfiguration.addLanguageSubpath(url, pref.getPreferredLanguage())
    }

    /**
     * Besides setting the title, replaces currentUriPattern with one built from these params,
     * which getUriPattern then uses as its fallback.
     */
    fun applyAppbarParams(params: AppbarParams) {
        params.toString()
        Logger2.d(*arrayOfNulls<Any>(0))
        titleBarModel.setTitle(params)
        currentUriPattern = LoadUriPattern.appBarParamsToUriPattern(params)
        updateFullscreenState(params.color)
    }

    /**
     * Unlike applyAppbarParams, this leaves currentUriPattern unchanged.
     */
    fun applyLoadUrlParams(params: LoadUrlParams) {
        Logger2.f(*arrayOfNulls<Any>(0))
        titleBarModel.setTitle(params)
        params.url
        updateFullscreenState(params.color)
    }

    /**
     * A null or unmatched uri falls back to currentUriPattern.
     */
    fun getUriPattern(uri: String?): LoadUriPattern {
        return if (uri != null) {
            findMatchingPatterns(uri).firstOrNull() ?: currentUriPattern
        } else {
            currentUriPattern
        }
    }

    fun getAccessToken(): String? {
        return pref.getStringPref(pref, "access_token")
    }

    @JvmName("getAppStateOf")
    fun getAppState(): ApplicationStateManager {
        return appState
    }

    @JvmName("getUrlStateFlowOf")
    fun getUrlStateFlow(): StateFlow<String?> {
        return urlStateFlow
    }

    fun getActionEvents(): LiveData<WebViewSingleEvent?> {
        return actionEvents
    }

    fun getPatternTitle(): LoadUriPattern.PatternTitle? {
        return currentPatternTitle
    }

    /**
     * A pattern is kept when any of its regexes matches the whole path (matches, not find), and it
     * is added once even if several regexes match. Query and host are ignored, and regexes are
     * compiled on every call. Example: path /event/12 matches a regex /event/\d+ but not /event. A
     * null or empty path gives an empty list.
     */
    fun findMatchingPatterns(uri: String?): List<LoadUriPattern> {
        val path = Uri.parse(uri).path
        if (path != null && path.length != 0) {
            val iterable = uriPatterns
            val collection = ArrayList<LoadUriPattern>()
            for (next in iterable) {
                for (title in next.pathPatterns) {
                    if (Pattern.compile(title.pathPattern).matcher(path).matches()) {
                        collection.add(next)
                        break
                    }
                }
            }
            return collection.toList()
        }
        return emptyList()
    }

    fun getLanguageEnv(): Constants.LanguageEnv {
        return pref.getLanguageEnv()
    }

    @JvmName("getTitleBarModelOf")
    fun getTitleBarModel(): TitleBarModel {
        return this.titleBarModel
    }

    @JvmName("getUriPatternsOf")
    fun getUriPatterns(): ArrayList<LoadUriPattern> {
        return uriPatterns
    }

    fun getWebviewUrlConfiguration(): WebviewUrlConfiguration {
        return webviewUrlConfiguration
    }

    fun getMemberIdentifier(): String? {
        return pref.getMemberIdentifier()
    }

    fun isDebugBuild(): Boolean {
        return pref.isDeveloperMode()
    }

    /**
     * True only when developer mode is on and the build-wide flag is also set.
     */
    fun isNewPageDisabled(): Boolean {
        return pref.isDeveloperMode() && AppConfiguration.WEBVIEW_DISABLE_NEWPAGE
    }

    /**
     * Picks the first pattern whose regexes match the uri's path, records which regex matched and
     * the path id, and sends a URI_PATTERN event. With no match it clears the title and sends
     * CHANGE_APPBAR with the default app bar params.
     */
    fun handleUri(uri: String) {
        val path = Uri.parse(uri).path
        val uriPattern = findMatchingPatterns(uri).firstOrNull()
        val eventLiveData = this.actionEvent
        if (uriPattern != null) {
            // -1 means no path id was found.
            var j = -1L
            // An explicit query id wins over the path. A non-numeric one leaves -1.
            val queryParameterSafe = Uri.parse(uri).getQueryParameterSafe("yeoshin.id")
            if (queryParameterSafe != null) {
                j = queryParameterSafe.toLongOrNull() ?: -1L
            } else {
                val uriPath = Uri.parse(uri).path
                // Takes the first digits that follow a path segment. For example, /event/123 gives
                // 123, and /a/b/77 gives 77, because /a/b fails and the search moves on to /b/77.
                // Digits too long for a Long give -1.
                val regex = Regex("\\/\\w+\\/(\\d+)")
                val matchResult = if (uriPath != null) regex.find(uriPath) else null
                val orNull = matchResult?.groupValues?.get(1)
                if (orNull != null) {
                    j = orNull.toLongOrNull() ?: -1L
                }
            }
            // path is non-null here because findMatchingPatterns returns a match only for a
            // non-empty path. The loop stops at the first regex of the chosen pattern that
            // matches.
            val iterator = uriPattern.pathPatterns.iterator()
            var next: Any? = null
            while (true) {
                if (!iterator.hasNext()) {
                    next = null
                    break
                }
                next = iterator.next()
                val patternTitle = next as LoadUriPattern.PatternTitle
                if (Pattern.compile(patternTitle.pathPattern).matcher(path!!).matches()) {
                    break
                }
            }
            val patternTitle: LoadUriPattern.PatternTitle? = next as LoadUriPattern.PatternTitle?
            uriPattern.matchPattern = patternTitle
            uriPattern.matchPattern?.pathId = j
            currentPatternTitle = uriPattern.matchPattern
            currentPatternTitle.toString()
            Logger2.d(*arrayOfNulls<Any>(0))
            // Set and then cleared at once, so the held value goes back to null after each event.
            eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.URI_PATTERN, uriPattern))
            eventLiveData.setValue(null as WebViewSingleEvent?)
            return
        }
        currentPatternTitle = null
        eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.CHANGE_APPBAR, AppbarParams.defaultAppbarParams()))
        eventLiveData.setValue(null as WebViewSingleEvent?)
        Logger2.d(*arrayOfNulls<Any>(0))
    }

    /**
     * Loads the current page again by posting a LOADURL event with the current url, cleared at once
     * like the other events. No evidence beyond WebFragmentCoroutine (user data refreshed, then reload);
     * nothing is posted while no url has been loaded.
     */
    fun reload() {
        val url = urlStateFlow.value ?: return
        actionEvent.setValue(WebViewSingleEvent(CollectionSizes.LOADURL, url))
        actionEvent.setValue(null as WebViewSingleEvent?)
    }

    /**
     * Each listed test button posts one event and clears it; any other view id does nothing.
     */
    fun onTestButtonClick(view: View) {
        val eventLiveData = this.actionEvent
        when (view.id) {
            R.id.button_test_action_back -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.TEST_CALL_SCHEME, TestUrls.testAppbarScheme))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_call_scheme -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.TEST_CALL_SCHEME, TestUrls.testWebNavigationBarBack))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_call_scheme_hospital_use_reservation -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.TEST_CALL_SCHEME, TestUrls.testWebNavigationBarClose))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_file_upload -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.LOADURL, TestUrls.testFileUpload))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_hospital_use_reservation -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.LOADURL, webviewUrlConfiguration.webFrontUrl.hospitalDetail(99999L)))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_home_country_code -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.TEST_CALL_SCHEME, TestUrls.testHomeCountryCode))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_picker -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.TEST_CALL_SCHEME, TestUrls.testPicker))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
            R.id.button_test_safe_area -> {
                eventLiveData.setValue(WebViewSingleEvent(CollectionSizes.TEST_CALL_SCHEME, TestUrls.testWebNavigationBarFlush))
                eventLiveData.setValue(null as WebViewSingleEvent?)
            }
        }
    }

    /**
     * Shares an invite link when the page has a positive path id and a known pattern type;
     * otherwise it shares the current url. Example: with no matched title the id is -1, so the url
     * goes to sharePreparation. A PROMOTION page with id 5 shares an invite link carrying the
     * summary's invite code.
     */
    fun handleShareRequest(context: Context) {
        val url = urlStateFlow.value
        if (url != null && url.length != 0) {
            val pathId = currentPatternTitle?.pathId ?: -1L
            if (pathId > 0 && currentPatternTitle?.patternType() != PatternType.UNKNOWN) {
                val patternType = currentPatternTitle?.patternType()
                    ?: PatternType.UNKNOWN
                val j2 = currentPatternTitle?.pathId ?: -1L
                if (patternType != PatternType.UNKNOWN && j2 >= 0) {
                    val inviteLinkListener = InviteLinkListener(this, patternType, j2)
                    // Used when the summary has not loaded yet or has no invite code.
                    val tmpInviteCode: String = ""
                    when (patternType) {
                        PatternType.PROMOTION -> {
                            val context2 = pref.context
                            val value = serviceSummaryState.value
                            InviteShare.shareInviteLink(
                                context2,
                                value?.inviteCode ?: tmpInviteCode,
                                j2.toString(),
                                inviteLinkListener,
                                FilterActionHandler(this, 0)
                            )
                        }
                        else -> {
                            // Other pattern types skip InviteShare and call the listener directly
                            // with an empty string.
                            inviteLinkListener.invoke("")
                        }
                    }
                }
            } else {
                Logger2.f(*arrayOfNulls<Any>(0))
                // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
                viewModelScope.launch { sharePreparation(this@WebViewModel, url) }
            }
        }
    }

    /**
     * Requests navigation to the identify screen through EventBus, passing a DANAL request model
     * under extra_identify_iamport.
     */
    fun startIdentify() {
        EventBus.post(
            MoveAction(
                R.id.navigation_identify,
                bundleOf(
                    Pair(
                        "extra_identify_iamport",
                        IdentifyRequestModel(IdentifyRequestModel.PgType.DANAL)
                    )
                )
            )
        )
    }

    /**
     * Only FULLSCREEN and FULLSCREEN_LIGHTICON give true; null and every other color give false.
     * The loop retries when another writer changes the value between the read and compareAndSet.
     */
    fun updateFullscreenState(mode: UriColor?) {
        // Atomically replace the fullscreen flag with the state for the given color
        do {
            val value = fullscreenFlow.value
        } while (!fullscreenFlow.compareAndSet(value, mode == UriColor.FULLSCREEN || mode == UriColor.FULLSCREEN_LIGHTICON))
    }

    fun postPushType(type: JSInterfacePushType?) {
        pushTypeLiveData.postValue(type)
    }

    fun postLoadUrlParams(params: LoadUrlParams) {
        paramsLiveData.setValue(params.toString())
    }

    fun postPickerParams(params: PickerParams) {
        paramsLiveData.setValue(params.toString())
    }

    fun postPair(pair: Pair<*, *>) {
        pairLiveData.setValue(pair)
    }

    /**
     * The upload runs in viewModelScope with exceptionHandler in its context, so it ends if the
     * ViewModel is cleared.
     */
    fun uploadFile(file: File) {
        viewModelScope.launch(exceptionHandler) { UploadReceiptPhoto(this@WebViewModel, file).upload() }
    }

    /**
     * Sets the title bar for the hospital whose id the pattern's path carries (ActionCallback's
     * EVENT pages; the work of the out file HospitalTitleContinuation.kt, which reads this private
     * use case). The first hospital is used; a failed lookup leaves the title as it is.
     */
    suspend fun loadHospitalTitle(pattern: LoadUriPattern) {
        // -1 when the pattern carries no path id
        val hospitalId = pattern.matchPattern?.pathId ?: -1L
        // The id is sent as a one-item list holding its decimal string, so a missing id is sent as
        // -1.
        val result = hospitalsDetailListUseCase.fetchHospitalDetails(listOf(hospitalId.toString()))
        if (result.isSuccess) {
            val payload = result.getOrThrow() as jalvitro.mobile.domain.model.PayloadHospitalMap
            // An empty or null hospital list passes null to setTitle.
            titleBarModel.setTitle(pattern, payload.hospitals?.firstOrNull())
        }
    }
}
