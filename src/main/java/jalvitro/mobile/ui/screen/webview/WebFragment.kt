/*
 * Hosts a web screen that loads pages and turns the app-scheme links they send into native
 * actions, such as copying or sharing invite codes, opening the photo picker or camera, payments,
 * help-center pages, reports and image galleries. onViewCreated builds the picker and camera
 * launchers and the title bar, then calls setupWebView, starts observers of the WebViewModel's
 * events and loads the url passed in the arguments. setupWebView installs the page client, the
 * back-press callback, the scroll listener, the page configuration and a JavaScript interface.
 * handleAppLink dispatches each link by its host, and loadUrl and openLoadUrl are the common paths
 * that build the final url, load it and log a screen view. openExternalUrl and openIntentUrl hand
 * urls to other apps, falling back to a store page or an error dialog, while the lifecycle
 * overrides forward pause and resume to the web view and save or restore its state.
 */
package jalvitro.mobile.ui.screen.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.LocaleManagerCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.databinding.ViewDataBinding
import app.ui.binding.FilterChipsBinding
import androidx.lifecycle.lifecycleScope
import app.callbacks.ConnectionRef
import app.compat.RequestRefundLauncher
import app.compat.TorteNixLauncher
import androidx.fragment.app.setFragmentResultListener
import app.core.AppToAppLauncher
import app.core.CameraCaptureFactory
import device.DeviceInfo
import app.core.PickerBuilderFactory
import app.deeplink.AppNavigator
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.HomeCountrySetting
import app.events.EventCallback
import app.explore.MainRootViewModel
import app.explore.ui.FunctionObserver
import app.imagepicker.ImageRequest as CameraCaptureBuilder
import app.imagepicker.MediaPickerDispatcher
import app.listsheet.ActionCallback
import app.logging.Logger2 as Logger
import app.network2.TaggedCallback
import app.receipt.upload.CardStateBase
import app.receipt.upload.IamportResultListener
import app.receipt.upload.LifecycleCollectCoroutine
import app.receipt.upload.NotificationResultCallback
import app.receipt.upload.ObserveCoroutine
import app.receipt.upload.ScreenCaptureStarter
import app.receipt.upload.WebAppInterface
import app.receipt.upload.WebCloseCoroutine
import app.receipt.upload.WebFragmentBase
import app.receipt.upload.WebFragmentCallback
import app.receipt.upload.WebFragmentTask
import app.receipt.upload.WebScrollListener
import app.receipt.upload.WebViewModel
import app.share.ShareBuilder
import app.text.TextCopier
import app.ui.actions.BackPressHandler
import app.ui.actions.CallbackDispatcher
import app.util.InviteShare
import app.webparams.UrlParamsParser
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.ZendeskUrl
import jalvitro.mobile.domain.model.enums.AppToAppType
import jalvitro.mobile.domain.model.enums.CashSchemeType
import jalvitro.mobile.domain.model.enums.IdentificationType
import jalvitro.mobile.domain.model.enums.InviteType
import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.domain.model.enums.PaymentType
import jalvitro.mobile.domain.model.enums.ReportType
import jalvitro.mobile.domain.model.enums.ReviewType
import jalvitro.mobile.domain.model.enums.UriColor
import jalvitro.mobile.domain.model.enums.WebNavigationBarType
import jalvitro.mobile.domain.model.enums.WebPhotoType
import jalvitro.mobile.domain.model.enums.ZendeskType
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.web.AppbarParams
import jalvitro.mobile.domain.model.web.LoadUrlParams
import kotlinx.coroutines.launch
import jalvitro.mobile.ui.screen.webview.LoginUrlLoader as UiEventHandler
import webview.WebPageClient
import java.net.URISyntaxException
import java.util.Locale

/** The web view of this screen's layout binding ([FilterChipsBinding]). */
private val ViewDataBinding.webView get() = (this as FilterChipsBinding).webView

/**
 * Implements UiEventHandler through loadLoginUrl, which sets up the web view again and loads the
 * login url held by the view model.
 */
class WebFragment : WebFragmentBase(), UiEventHandler {

    /**
     * Assigned only in setupWebView, so openLoadUrl, which may clear its history, must not run
     * before setupWebView; as a lateinit it would throw UninitializedPropertyAccessException.
     */
    lateinit var baseWebViewClient: WebPageClient

    /**
     * Typed as the callback a WebView file chooser uses to receive the chosen Uris.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Created in onViewCreated from the picker's launchers and invoked with a maximum count by
     * PICKER links, so such a link must not arrive before the view exists.
     */
    lateinit var startPickingFiles: MediaPickerDispatcher

    /**
     * Created in onViewCreated and invoked with no arguments by a REVIEW link of type CAPTURE to
     * take a receipt photo.
     */
    lateinit var cameraCaptureBuilder: CameraCaptureBuilder

    /**
     * Fragment-scoped, so each web screen has its own WebViewModel, which survives configuration
     * changes but not the fragment.
     */
    override val navigator: WebViewModel by viewModels()

    /** The activity-scoped main root view model: loading state, opening urls and closing web screens. */
    val mainRootViewModel: MainRootViewModel by activityViewModels()

    /**
     * The base screen's flag (BaseFragment.canRebind) under the name init sets it by: the web view,
     * with its page, is kept when the screen is shown again (a page returned to after another closed).
     */
    var isWebContainer: Boolean
        get() = canRebind
        set(value) { canRebind = value }

    /**
     * Set at construction so the base class already sees the flag before any view is created.
     */
    init {
        isWebContainer = true
    }

    /** Whether the shown page has finished loading (its scripts can answer the back press), as the page client reports. */
    var isPageLoaded = false

    /**
     * Built by the WebFragmentTask initializer on first read, not at construction.
     */
    val lazyTask by lazy(WebFragmentTask(this, 5))

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * fragment is started; this launcher asks for a runtime permission and passes the granted flag
     * to NotificationResultCallback.
     */
    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationResultCallback(this, 0)::onActivityResult
    )

    /**
     * Starts an activity for its result and passes that result to a second
     * NotificationResultCallback; it is registered at construction for the same reason as the
     * launcher above.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NotificationResultCallback(this, 1)::onActivityResult
    )

    /** Lists the back/forward history of [webView], marking the current entry. */
    fun getWebHistory(webView: WebView?): List<String> {
        // Callers always get a non-empty list, even with no web view.
        if (webView == null) {
            return listOf("No WebView instance")
        }
        // Works on a snapshot of the history, so later navigation does not change the list being
        // read.
        val history = webView.copyBackForwardList()
        val currentIndex = history.currentIndex
        // Example: with three entries and current index 1, the result is [url0, "Current Page ->
        // url1", url2].
        return (0 until history.size).map { index ->
            val item = history.getItemAtIndex(index)
            if (index == currentIndex) "Current Page -> ${item.url}" else item.url
        }
    }

    /** Dispatches an app scheme link sent by the web page according to its host. */
    fun handleAppLink(url: String) {
        // Reached for links the page sends with the app scheme; every branch below reads its own
        // parameters from the same url.
        val parsed: Uri = Uri.parse(url)
        // Computed from the page being shown before any branch runs; only APPBAR uses it, so
        // hospital reservation pages keep their own app bar.
        val isHospitalReservationPage = binding.webView.url?.contains("/hospitals") == true
        Logger.info()
        val host = parsed.host?.uppercase() ?: return
        when (host) {
            "INVITE" -> {
                // An invite link whose parameters cannot be parsed is ignored.
                val inviteParams = UrlParamsParser.parseInviteParams(url) ?: return
                when (inviteParams.type) {
                    InviteType.COPY -> {
                        val activity = requireActivity()
                        // Copies the invite code to the clipboard under a fixed label.
                        TextCopier.copy(activity, "yeoshinInviteCode", inviteParams.code)
                    }
                    InviteType.SEND -> {
                        val activity = requireActivity()
                        // Shares the code with its campaign id; the two callbacks receive the
                        // outcome of the share.
                        InviteShare.share(
                            activity,
                            inviteParams.code,
                            inviteParams.campaign_id,
                            WebFragmentCallback(this, 3),
                            EventCallback(24)
                        )
                    }
                }
            }
            "PROMPT" -> {
                val params = UrlParamsParser.parseDeeplinkParams(url)
                // Only the HOMECOUNTRYCODE prompt acts: it posts a home-country dialog event whose
                // confirm click runs a WebFragmentTask.
                if (params.getType() == "HOMECOUNTRYCODE") {
                    CommonNavigationHolder.post(
                        HomeCountrySetting(
                            fromScreen = params.from,
                            onConfirmClick = { WebFragmentTask(this, 4)() },
                        )
                    )
                }
            }
            "PICKER" -> {
                // Logged as non-unique, so every tap on the upload button is counted.
                mainRootViewModel.logAttributionEvent(
                    AttributionKeys.MY_UploadPhotoClick,
                    isUnique = false
                )
                val params = UrlParamsParser.parsePickerParams(url)
                // Only debug builds also post the parsed picker parameters to the view model.
                if (navigator.isDebugBuild()) {
                    navigator.postPickerParams(params)
                }
                // Stores the DEFAULT card state with the page's maximum count before the picker
                // opens, so the picker's result can be matched to this request.
                navigator.postPair(Pair(CardStateBase.DEFAULT, params.maxCount))
                val maxCount = params.maxCount
                startPickingFiles(maxCount)
            }
            "UPDATEINFO" -> mainRootViewModel.refresh()
            "APPTOAPP" -> {
                val parsed2 = UrlParamsParser.parseAppToAppParams(url)
                when (parsed2.type) {
                    // Only the NAVERMAP type opens an app; other types do nothing.
                    AppToAppType.NAVERMAP -> AppToAppLauncher.openNaverMap(requireContext(), parsed2)
                }
            }
            "SHARE" -> {
                val shareParams = UrlParamsParser.parseShareParams(url)
                // The share url is passed to the view model first, so its pattern title reflects
                // this url before the check below.
                navigator.handleUri(shareParams.url)
                // When the url matches a known pattern, the view model builds the share itself and
                // the plain-text chooser is skipped.
                if (navigator.getPatternTitle() != null &&
                    navigator.getPatternTitle()?.patternType() != PatternType.UNKNOWN
                ) {
                    val ctx = requireContext()
                    navigator.handleShareRequest(ctx)
                    return
                }
                val shareUrl = shareParams.url
                // An empty url shares nothing; otherwise the url is shared as plain text through a
                // chooser.
                if (shareUrl.length > 0) {
                    val activity = requireActivity()
                    val helper = ShareBuilder(activity)
                    helper.setTextType()
                    helper.setChooser()
                    helper.setText(shareUrl)
                    helper.startChooser()
                }
            }
            "PAYMENT" -> {
                // A link with no payment type is ignored. RESULT loads the appended result url in
                // this web view, and any other type opens the original link through the main
                // screen.
                val paymentParams = UrlParamsParser.parsePaymentResultParams(url)
                val payResultType = paymentParams.type ?: return
                when (payResultType) {
                    PaymentType.RESULT -> loadUrl(null, paymentParams.appendedUrl)
                    else -> MainRootViewModel.openUrlOnMain(mainRootViewModel, url)
                }
            }
            "NAVIGATIONBAR" -> {
                val navParams = UrlParamsParser.parseWebNavigationParams(url)
                // CLOSE closes only this screen, CLOSE_ALL closes every web screen through the
                // activity's view model, and BACK runs the same handler as the system back button;
                // other actions are ignored.
                when (navParams.action) {
                    WebNavigationBarType.CLOSE -> navigator.close()
                    WebNavigationBarType.CLOSE_ALL -> mainRootViewModel.closeAllWeb()
                    WebNavigationBarType.BACK -> BackPressHandler(this, 19).handleOnBackPressed()
                    else -> Unit
                }
            }
            "IDENTIFICATION" -> {
                val identParams = UrlParamsParser.parseIdentificationParams(url)
                // Only DANAL identification starts the identity check; other types do nothing.
                if (identParams.type === IdentificationType.DANAL) {
                    navigator.startIdentify()
                }
            }
            "ZENDESK" -> {
                val zendeskParams = UrlParamsParser.parseZendeskParams(url)
                // The language environment selects which help-center urls are built below.
                val env = navigator.languageEnv
                when (zendeskParams.type) {
                    ZendeskType.HOME -> AppNavigator.openZendeskHome()
                    ZendeskType.QUESTION -> AppNavigator.openWebPage(
                        ZendeskUrl.getQuestionUrl(env),
                        title = getString(2132018326)
                    )
                    ZendeskType.NOTIFICATION -> AppNavigator.openWebPage(
                        ZendeskUrl.getNotificationUrl(env),
                        title = getString(2132018325)
                    )
                    else -> {
                        // For other types with an id, the id is normalised through Long, so "007"
                        // becomes "7"; an id that is not a number throws NumberFormatException.
                        val id = zendeskParams.id
                        if (id != null) {
                            loadUrl(null, ZendeskUrl.getPathByIdUrl(env, id.toLong().toString()))
                        }
                    }
                }
            }
            "LOADURL" -> {
                val loadParams = UrlParamsParser.parseLoadUrlParams(url)
                // Iamport urls load their appended url directly in this view and skip
                // openLoadUrl's history and new-page handling.
                if (loadParams.isIamportUrl()) {
                    loadUrl(null, loadParams.appendedIamportUrl)
                    return
                }
                openLoadUrl(loadParams)
            }
            "APPBAR" -> {
                if (isHospitalReservationPage) return
                val appbarParams = UrlParamsParser.parseAppbarParams(url)
                navigator.applyAppbarParams(appbarParams)
            }
            "REVIEW" -> {
                val reviewParams = UrlParamsParser.parseReviewParams(url)
                // CAPTURE logs the click, stores the RECEIPT card state with a count of 1 and
                // opens the camera. Other types open the review detail, or pass the link to the
                // main screen when it has no id.
                if (reviewParams.type === ReviewType.CAPTURE) {
                    mainRootViewModel.logAttributionEvent(
                        AttributionKeys.MY_UploadReceiptPhotoClick,
                        isUnique = false
                    )
                    navigator.postPair(Pair(CardStateBase.RECEIPT, 1))
                    cameraCaptureBuilder()
                } else {
                    if (!reviewParams.hasId()) {
                        MainRootViewModel.openUrlOnMain(mainRootViewModel, url)
                        return
                    }
                    AppNavigator.openReviewDetail(reviewParams.id)
                }
            }
            "REPORT" -> {
                val reportParams = UrlParamsParser.parseReportParams(url)
                // A report link with no type is ignored.
                val reportType = reportParams.type ?: return
                when (reportType) {
                    ReportType.REVIEW -> {
                        val reviewId = reportParams.id
                        AppNavigator.openReview(reviewId)
                    }
                    ReportType.QUESTION -> {
                        val questionId = reportParams.parentId
                        // A missing parent id becomes -1; for example, parentId "12" with id 5
                        // opens question 12 at reply 5, and a null parentId opens -1.
                        val replyId = questionId?.toLong() ?: -1L
                        AppNavigator.openQuestion(replyId, reportParams.id)
                    }
                    ReportType.REPLIES -> {
                        val replyParentId = reportParams.parentId
                        val replyIdValue = replyParentId?.toLong() ?: -1L
                        AppNavigator.openReplies(replyIdValue, reportParams.id)
                    }
                }
            }
            "CASH" -> {
                val cashParams = UrlParamsParser.parseCashParams(url)
                // LIST and any unlisted type launch TorteNixLauncher, and REFUND launches the
                // refund request screen.
                when (cashParams.type) {
                    CashSchemeType.LIST -> TorteNixLauncher.launch()
                    CashSchemeType.CHARGE -> {
                    }
                    CashSchemeType.REFUND -> RequestRefundLauncher.launch()
                    else -> TorteNixLauncher.launch()
                }
            }
            "PHOTO" -> {
                val photoParams = UrlParamsParser.parseWebPhotoParams(url)
                when (photoParams.type) {
                    WebPhotoType.URLS -> {
                        val urlsStr = photoParams.urls
                        var templates: ArrayList<ImageTemplate>? = null
                        // With no urls, the gallery opens with a null list.
                        if (urlsStr != null) {
                            var idx = 0
                            // Each comma-separated url becomes a remote template numbered by
                            // position; for example, "a.jpg,b.jpg" gives (0, a.jpg) and (1,
                            // b.jpg).
                            val parts = urlsStr.split(",")
                            val list = ArrayList<ImageTemplate>(parts.size)
                            for (item in parts) {
                                val i = idx
                                idx = idx + 1
                                list.add(ImageTemplate(i, item, isRemote = true))
                            }
                            templates = list
                        }
                        AppNavigator.openImageGallery(photoParams.index, templates)
                    }
                    else -> Unit
                }
            }
            else -> {
                ":::Unkwown Host..$host"
                Logger.info()
                // Unknown hosts are handed to the main root view model to open as a url.
                mainRootViewModel.openUrl(url, false)
            }
        }
    }

    /**
     * Steps back through the page history while there is any, and closes the screen only from the
     * first page. The close runs in the fragment's lifecycle scope, not the view's.
     */
    fun goBackOrClose() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            lifecycleScope.launch(block = WebCloseCoroutine(this))
        }
    }

    /**
     * Applies the params to the view model before loading, so the screen state matches the page
     * that follows.
     */
    fun openLoadUrl(params: LoadUrlParams) {
        navigator.applyLoadUrlParams(params)
        if (navigator.isDebugBuild()) {
            navigator.postLoadUrlParams(params)
        }
        // Compared with true because the flag is nullable, and null keeps the history. This line
        // needs setupWebView to have run.
        if (params.clearHistory == true) {
            baseWebViewClient.clearHistory()
        }
        // An embedded screen always loads in place, ignoring newPage.
        if (navigator.isEmbedded) {
            loadUrl(null, params.url)
            return
        }
        // Example: with newPage true and a screen that is not embedded, a new web screen opens
        // with the same params and this page stays unchanged.
        if (params.newPage == true) {
            AppNavigator.openWebPage(params.url, title = params.title, loadUrlParams = params)
        } else {
            loadUrl(null, params.url)
        }
    }

    /**
     * Called from onViewCreated and again from loadLoginUrl; each call replaces baseWebViewClient
     * with a new client.
     */
    fun setupWebView() {
        val loadingCallback = TaggedCallback(this, 14)
        val patterns = navigator.uriPatterns
        // The client receives the view model's uri patterns together with a loading callback, and
        // is kept so openLoadUrl can clear its history.
        val client = binding.webView.createWebPageClient(loadingCallback, patterns)
        baseWebViewClient = client
        // Attaches the back handling to the activity, with a reference back to this fragment.
        binding.webView.addBackPressCallback(requireActivity(), ConnectionRef(this, 7))
        binding.webView.setOnScrollChangeListener(WebScrollListener(this))
        val ctx = requireContext()
        val deviceId = DeviceInfo.getDeviceId(ctx)
        val ctx1 = requireContext()
        val appVersion = DeviceInfo.getAppVersion(ctx1)
        val appLang = navigator.language2
        val appLocale = LocaleManagerCompat.getSystemLocales(requireContext())
        // Uses the first system locale, or the default locale when that entry is null.
        val phoneLocale = appLocale.get(0) ?: Locale.getDefault()
        val countryCode = phoneLocale.country
        // Gives the page its url configuration, both tokens, the device id, the country, the app
        // version and the app language before any page loads.
        binding.webView.loadConfiguration(
            navigator.getWebviewUrlConfiguration(),
            navigator.accessToken,
            navigator.appState.token,
            deviceId,
            countryCode,
            appVersion,
            appLang
        )
        // Exposes WebAppInterface to page scripts under a fixed name; the object becomes visible
        // to a page only from its next load.
        binding.webView.addJavascriptInterface(
            WebAppInterface(this),
            "Yeoshin"
        )
    }

    /**
     * Reached by app links, load requests and the arguments on view creation.
     */
    fun loadUrl(extraParams: Bundle?, url: String) {
        Logger.debug()
        // An empty url loads nothing and shows an error dialog whose confirm button runs a
        // WebFragmentTask.
        if (url.isEmpty()) {
            navigator.showOneButtonDialog(
                message = getString(R.string.text_app_error),
                onConfirm = { WebFragmentTask(this, 6)() }
            )
            return
        }
        val token = url
        // Adds the language subpath first and then the extra query params, so the params go on the
        // localised url.
        val withLang = navigator.appendLanguageSubpath(token)
        val appendLanguageSubpath = navigator.appendExtraQueryParams(withLang, extraParams)
        binding.webView.loadUrl(appendLanguageSubpath)
        val parsedUri = Uri.parse(appendLanguageSubpath)
        // The screen view is logged by the loaded path; for example, a final url with path
        // /events/1 logs "Web/events/1".
        val pagePath = "Web${parsedUri.path}"
        navigator.logScreenView(pagePath)
        Logger.debug()
    }

    /**
     * Opens a url of a standard scheme (tel:, mailto:, sms:...) in the app that handles it; throws
     * ActivityNotFoundException when no app does, so callers can fall back to the intent: handling.
     */
    fun launchScheme(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Loads a page from parsed load-url params, as a LOAD_URL_WITH_PARAMS web event asks. */
    fun loadUrlWithParams(params: LoadUrlParams) {
        openLoadUrl(params)
    }

    /**
     * Opens a url in another app as a new task; when no app can take it, the error is recorded and
     * an internal-error dialog is shown.
     */
    fun openExternalUrl(url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                // Crashlytics throws IllegalStateException when Firebase is not initialised, and
                // here that failure is swallowed.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
            }
            navigator.showOneButtonDialog(message = getString(R.string.internal_error))
        }
    }

    /**
     * Handles intent: urls; a url that cannot be parsed is ignored.
     */
    fun openIntentUrl(url: String) {
        val intent: Intent
        try {
            intent = Intent.parseUri(url, 1)
        } catch (e: URISyntaxException) {
            return
        }
        // Only browsable activities can match, and clearing the component and selector leaves the
        // link unable to target a specific component, so the intent resolves by action, data and
        // category alone.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            return
        } catch (e: ActivityNotFoundException) {
            // The error text depends on whether the url mentions "kakao".
            val resourceId = if (url.contains("kakao")) {
                R.string.text_error_not_found_kakao
            } else {
                R.string.text_error_not_found_app
            }
            // Holds the intent's target package despite its name; when one is set, its store
            // details page is opened instead, and if that also fails the error dialog appears.
            val lang = intent.getPackage()
            if (lang != null && !lang.isBlank()) {
                val marketIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=$lang")
                )
                try {
                    startActivity(marketIntent)
                } catch (e2: ActivityNotFoundException) {
                    navigator.showOneButtonDialog(message = getString(resourceId))
                }
            } else {
                navigator.showOneButtonDialog(message = getString(resourceId))
            }
            return
        }
    }

    /**
     * Sets up the web view again before loading; when the holder has no url, nothing is loaded.
     */
    override fun loadLoginUrl() {
        setupWebView()
        val url = navigator.loginUrlHolder.state.value
        if (url != null) {
            loadUrl(null, url)
            ":::loginurl$url"
            Logger.info()
        }
    }

    /**
     * Each read builds a new handler.
     */
    override val onBackPressedCallback: OnBackPressedCallback
        get() = BackPressHandler(this, 19)

    override fun onPause() {
        super.onPause()
        // Pauses the web view's processing together with the fragment.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Logs the screen view with the url the web view shows on every resume.
        navigator.logScreenView("WebFragment(${binding.webView.url})")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // Failures while saving are recorded rather than thrown, so saving state never ends in
            // a crash.
            binding.webView.saveState(outState)
        } catch (e: Exception) {
            try {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * The launchers are built first, then the title bar and setupWebView, then the observers, and
     * the page loads last, so a link the page sends finds the launchers and client ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the file picker with its two listeners and a result task; the launchers it
        // returns are what PICKER links invoke.
        val picker = PickerBuilderFactory.create()
        picker.setPrimaryListener(WebFragmentCallback(this, 1))
        picker.setSecondaryListener(WebFragmentCallback(this, 2))
        picker.setResultListener(WebFragmentTask(this, 0))
        startPickingFiles = picker.createLaunchers(this)
        // Builds the camera capture used by REVIEW CAPTURE links.
        val builder = CameraCaptureFactory.create()
        builder.setCallback(WebFragmentCallback(this, 4))
        cameraCaptureBuilder = builder.createForWebFragment(this)
        val titleFromArgs = arguments?.getString("extra_title")
        if (titleFromArgs != null && titleFromArgs.length > 0) {
            navigator.titleBarModel.setTitle(titleFromArgs)
        }
        // With extra_is_close set the title bar shows a close button, otherwise a back button.
        val isClose = arguments?.getBoolean("extra_is_close")
        val titleBar = navigator.titleBarModel
        titleBar.setShow(true)
        if (isClose == true) {
            titleBar.setClose(true)
        } else {
            titleBar.setBack(true)
        }
        titleBar.onBackEvent = WebFragmentCallback(this, 0)
        titleBar.onLogoImageClick = { WebFragmentTask(this, 3)() }
        setupWebView()
        val wc = navigator
        val actionEvents = wc.actionEvents
        val lifecycleOwner = viewLifecycleOwner
        val observer = ActionCallback(15, this, wc)
        // Observed with the view's lifecycle owner, so events stop arriving once the view is
        // destroyed.
        actionEvents.observe(lifecycleOwner, FunctionObserver(observer))
        // These coroutines run in the view's lifecycle scope and are cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = LifecycleCollectCoroutine(this, wc))
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch { ScreenCaptureStarter(this@WebFragment) }
        // Results posted under "redirectUrl" are passed on to a CallbackDispatcher.
        setFragmentResultListener("redirectUrl") { key, bundle -> CallbackDispatcher(this, 24)(key, bundle) }
        setFragmentResultListener("result_identify_iamport", IamportResultListener())
        mainRootViewModel.setLoading(false)
        var urlColor = UriColor.NORMAL
        val extraUrl = arguments?.getString("extra_url")
        val currentUrl: String?
        if (extraUrl == null || extraUrl.length <= 0) {
            val wc2 = navigator
            val liveUrl = binding.webView.url
            wc2.handleUri(liveUrl ?: "")
            currentUrl = null
        } else {
            val fullUrl = arguments?.getString("extra_url") ?: ""
            currentUrl = arguments?.getString("extra_title")
            val colorStr = arguments?.getString("extra_appbar_color")
            if (colorStr != null) {
                // valueOf needs the exact name of a UriColor constant and throws
                // IllegalArgumentException for any other text.
                urlColor = UriColor.valueOf(colorStr)
            }
            loadUrl(arguments?.getBundle("extra_query_params"), fullUrl)
            // The arguments are cleared after loading, so a recreated view takes the branch above
            // instead of reloading the url.
            arguments?.clear()
        }
        // Applies the title and colour from the arguments, or a null title and NORMAL colour
        // otherwise.
        val appbarParams = AppbarParams(currentUrl, null, urlColor, null, null)
        navigator.applyAppbarParams(appbarParams)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the saved back-forward list only when a bundle exists, recording failures
        // instead of throwing them.
        if (savedInstanceState != null) {
            try {
                binding.webView.restoreState(savedInstanceState)
            } catch (e: Exception) {
                try {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    /** The activity-shared main root view model under the name the page events use (ActionCallback REFRESH_WEBVIEW refreshes its member summary). */
    val sharedViewModel: MainRootViewModel get() = mainRootViewModel

    /** The activity-shared main root view model under the name WebFragmentCoroutine uses to refresh the user's data. */
    val userViewModel: MainRootViewModel get() = mainRootViewModel

    /** The screen's view model under the name its callbacks use (ListItemEvent). */
    val viewModel: WebViewModel get() = navigator

    /** The web view of this screen's binding, for callers running on this fragment (BackPressHandler). */
    val ViewDataBinding.webView get() = (this as FilterChipsBinding).webView

    /** Loads [url] in this screen with no extra query params (the page's load request). */
    fun load(url: String) = loadUrl(null, url)

    /** The help center home of a ZENDESK page link: the support conversation of the Zendesk messaging SDK. */
    fun AppNavigator.openZendeskHome() = zendesk.android.Zendesk.instance.messaging.showMessaging(requireContext())

    companion object {
        const val DEFAULT_MODE = 0
    }
}
