/*
 * Hosts the navigation graph and wires the screen to MainViewModel. onCreate picks the app
 * language and inflates the data-bound layout. It then routes any launch link, checks location
 * access, and starts the lifecycle-scoped observers and collectors that turn view-model state and
 * bus events into UI. Links arriving through onCreate and onNewIntent both end in
 * checkDeepLinkCoroutine, with viewModel.deeplink set first. Play in-app updates report back
 * through onStateUpdate: the listener is registered at the end of onCreate and removed in
 * onDestroy.
 */
package jalvitro.mobile.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel2.ClickActionLambda
import app.ui.BaseToolbarFragment
import base.LoadingCapable
import callbacks.ActivityCallbacks
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import app.analysis.ResultCallbacks
import app.ui.actions.CrashReportHandler
import kotlinx.coroutines.flow.flow
import app.logging.Logger2 as c_2
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.ScreenBinding
import androidx.databinding.DataBindingUtil
import app.deeplink.DeeplinkHandler
import dialog.FullScreenDialog
import dialoghost.DialogHostResolver
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.TwoButtonAction
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.main.languageSyncCoroutine
import main.BackPressObserver
import app.main.collectOrderStateFlow
import main.BottomNavigationObserver
import main.BrowserLinkObserver
import app.main.mainActivityStartedTask
import main.ErrorStateObserver
import app.main.periodicTimeEmitter
import main.ExternalAppObserver
import app.main.EventObserverJob as InAppUpdateObserver
import app.main.InjectedBaseActivity
import main.LanguageChangeObserver
import app.main.startedPair
import main.LoadingStateObserver
import main.LocationRequestObserver
import app.main.MainResultAction as LocationStateCallback
import app.main.TemplateCollectionStarter
import app.main.MainCallbackAction as MainActivityCallback
import app.main.MainActivityCallbacks as MainResultCallback
import app.main.MainViewModel
import app.main.ResultListener
import app.listsheet.ActionCallback
import app.remoteconfig.getCurrentLocation
import app.main.CollectFlowJob
import app.main.asyncAddObserver
import app.main.launchWhenStartedCoroutine
import app.main.checkDeepLinkCoroutine
import app.main.collectAccountStateFlow
import app.main.collectChatEvents
import app.main.collectCaptureEvents
import main.PermissionRequestObserver
import main.PlayStoreRequestObserver
import main.PushEventObserver
import app.main.sessionRefreshCoroutine
import app.main.saveValueCoroutine
import main.ScreenEventBlock
import main.ScreenLifecycleObserver
import main.ShareEventObserver
import app.main.showInfoCoroutine
import main.SnackbarMessageObserver
import main.ToastMessageObserver
import main.ToolbarStateObserver
import app.main.LifecycleStartedCollector
import app.main.MainStartupAction as UpdateDialogAction
import app.main.StartedLifecycleJob as UserStateObserver
import app.main.InitializationJob as ViewModelStartupTask
import network.NetworkLiveData
import permission.PermissionResultCallback
import permission.PermissionState
import app.common.AppScope
import app.core.FragmentHelper
import app.common2.CommonUtils
import java.util.Locale
import java.util.Objects
import kotlin.math.roundToInt

/**
 * Implements InstallStateUpdatedListener itself, so onStateUpdate below receives Play update
 * progress once onCreate registers it.
 */
class MainActivity : InjectedBaseActivity(), ActivityCallbacks, LoadingCapable, InstallStateUpdatedListener {
    /**
     * lateinit: set in onCreate before setContentView, and showSnackbar reads it, so calling that
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding
    private var toolbarFragment: BaseToolbarFragment? = null
    /**
     * Created lazily on the first setLoadingVisible(true) and reused after that.
     */
    var loadingDialog: FullScreenDialog? = null
    /** The screen waiting for the location permission result (set by the explore root). */
    var observer: ResultListener? = null
    /**
     * Built in onCreate from progress_dialog as a cancelable dialog; showNetworkError shows it.
     */
    var errorDialog: FullScreenDialog? = null
    /**
     * Created in onCreate, and onDestroy unregisters through it, so it must be assigned before the
     * activity is destroyed.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Assigned in onCreate with a multiple-permission contract; stays null until then.
     */
    var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    val viewModel: MainViewModel by viewModels()
    /**
     * A cold flow: periodicTimeEmitter runs only when a collector subscribes, and runs again for
     * each collector.
     */
    val eventFlow = flow { periodicTimeEmitter() }

    /**
     * Registered at construction because result launchers must be registered before the activity
     * is started. These three launchers send their results to MainResultCallback with case numbers
     * 0, 1 and 2.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { MainResultCallback(this, 0).onActivityResult(it) }

    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MainResultCallback(this, 1).onActivityResult(it) }

    val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MainResultCallback(this, 2).onActivityResult(it) }

    /**
     * The update flow's result is only logged.
     */
    private val playStoreLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), { c_2.d() })

    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED reacts; pending, downloading, installed and failed states are ignored,
        // so the restart prompt appears once the flexible update has fully downloaded.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.showOneButtonDialog(
                message = getString(R.string.dialog_message_restart_app),
                onConfirm = UpdateDialogAction(this, 0)
            )
        }
    }

    /**
     * Takes the link from the intent's data URI first and falls back to the linkType/linkUrl
     * extras. initialiser names the caller, either "oncreate" or "onnewIntent".
     */
    fun handleIntentLink(intent: Intent?, initialiser: String) {
        c_2.d(arrayOf<Any>())
        intent?.let {
            val dataString = it.dataString
            // An empty data string counts as absent. For example, an intent with no URI but with a
            // linkUrl extra takes the extras path.
            val deeplink = if (dataString != null && dataString.isNotEmpty()) {
                it.dataString
                c_2.d()
                it.dataString
            } else {
                val type = it.extras?.getString("linkType")
                val url = it.extras?.getString("linkUrl")
                c_2.d()
                // The extras give a link only when linkUrl is present; wrapWebDeeplink combines it
                // with linkType, which may be null.
                url?.let { with(DeeplinkHandler) { url.wrapWebDeeplink(type) } }
            }

            c_2.d()
            // With no link the flag is left untouched, so a plain launch is not marked as deeplink
            // handling.
            if (deeplink != null) {
                // The flag is set before the coroutine starts, so it is already true while
                // checkDeepLinkCoroutine runs.
                viewModel.deeplink = true
                lifecycleScope.launch { checkDeepLinkCoroutine(deeplink) }
            }
        }
    }

    /** The activity's MainViewModel, for callers that reach it through a function. */
    fun mainViewModel(): MainViewModel = viewModel

    /**
     * Opens an in-app link (such as a shared invite) the way a launch deeplink is opened; src names
     * where it came from, like the initialiser of handleIntentLink.
     */
    fun openLink(path: String, src: String) {
        // The same two steps as the end of handleIntentLink, without reading an intent.
        viewModel.deeplink = true
        lifecycleScope.launch { checkDeepLinkCoroutine(path) }
    }

    /**
     * When fine location is granted, reports GRANTED_PERMISSION or SETTING_OFF depending on the
     * location providers. When it is denied the callback is never invoked: setDefaultLocation gets
     * null instead, and showError follows only if sensorStateToFilter is true.
     */
    fun checkLocationPermission(
        onSensorStateChanged: (PermissionState) -> Unit,
        sensorStateToFilter: Boolean
    ) {
        val result = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")

        if (result == PackageManager.PERMISSION_GRANTED) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

            val isLocationServiceEnabled = locationManager?.let {
                // A single enabled provider is enough, for example network only with GPS off, for
                // services to count as on.
                it.allProviders?.any(it::isProviderEnabled)
            } ?: false

            onSensorStateChanged(
                if (isLocationServiceEnabled) PermissionState.GRANTED_PERMISSION else PermissionState.SETTING_OFF
            )
        } else {
            viewModel.setDefaultLocation(null)

            // onCreate passes false, so its first check stays silent; updateLocationState passes
            // true.
            if (sensorStateToFilter) {
                showError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Matches the device locales against the supported languages. For example, a system list
        // of [de, fr] with [en, fr] supported yields fr. With no match, the JVM default locale is
        // used.
        val languages = Constants.LanguageEnv.entries.map { it.language }.toTypedArray()
        val currentLocale = LocaleManagerCompat.getSystemLocales(this).getFirstMatch(languages)
            ?: Locale.getDefault()

        // Runs in viewModelScope, so the sync is not cancelled when the activity is recreated for
        // a configuration change.
        viewModel.viewModelScope.launch(
            block = { viewModel.languageSyncCoroutine(currentLocale, MainActivityCallback(this@MainActivity, 2)) }
        )

        appUpdateManager = AppUpdateManagerFactory.create(this)

        Objects.toString(intent.extras)
        c_2.info(arrayOf<Any>())

        // Inflated with no parent and attached by setContentView below. binding must be set before
        // any observer or showSnackbar touches it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.scrollText.movementMethod = ScrollingMovementMethod()
        installSplashScreen()
        setContentView(binding.root)

        errorDialog = FullScreenDialog(this, R.layout.progress_dialog, isCancelable = true)
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // Runs on every onCreate with the current intent; later intents arrive through
        // onNewIntent.
        handleIntentLink(intent, "oncreate")

        // Registering here is still allowed because the activity has not yet reached STARTED.
        locationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(MainActivityCallback(this, 0), this))
        checkLocationPermission(MainActivityCallback(this, 1), false)

        // Every coroutine launched here is cancelled when the activity is destroyed; the launch
        // order only fixes the order in which they start.
        val scope = lifecycleScope
        scope.launch(block = LoadingStateObserver(this))
        scope.launch(block = ErrorStateObserver(this))
        scope.launch(block = ToastMessageObserver(this))
        scope.launch(block = SnackbarMessageObserver(this))
        scope.launch { launchWhenStartedCoroutine() }
        scope.launch { LifecycleStartedCollector(this@MainActivity) }
        scope.launch { CollectFlowJob() }
        FragmentHelper.listenToRestored(supportFragmentManager, AppScope(this, 26))
        scope.launch(block = BackPressObserver(this))
        scope.launch(block = BrowserLinkObserver(this))
        scope.launch { mainActivityStartedTask() }
        scope.launch(block = LocationRequestObserver(this))
        scope.launch(block = PermissionRequestObserver(null, this))
        DialogHostResolver.launchWithLifecycle(this, scope, ScreenEventBlock(2, null))
        scope.launch(block = LanguageChangeObserver(this))
        scope.launch { asyncAddObserver() }
        scope.launch(block = PlayStoreRequestObserver(this))
        scope.launch { TemplateCollectionStarter(this@MainActivity) }
        DialogHostResolver.launchWithLifecycle(this, scope, BottomNavigationObserver(this))
        DialogHostResolver.launchWithLifecycle(this, scope, ToolbarStateObserver(this))
        DialogHostResolver.launchWithLifecycle(this, scope) { collectOrderStateFlow(this@MainActivity) }
        lifecycleScope.launch(block = InAppUpdateObserver(this))

        // Connectivity changes reach MainActivityCallback case 3 only while this activity is at
        // least STARTED, because LiveData delivers to a lifecycle-bound observer only then.
        val connectionLiveData = NetworkLiveData()
        // The connectivity manager is set before observe is called.
        connectionLiveData.connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectionLiveData.observe(this, Observer(MainActivityCallback(this, 3)))

        val stateScope = lifecycleScope
        stateScope.launch { startedPair(this@MainActivity, this@MainActivity) }
        stateScope.launch(block = UserStateObserver(this))
        stateScope.launch(block = ScreenLifecycleObserver(this, this))
        stateScope.launch(block = PushEventObserver(this))
        stateScope.launch(block = ShareEventObserver(null, this))
        stateScope.launch(block = ExternalAppObserver(null, this))
        stateScope.launch { collectAccountStateFlow(this@MainActivity) }
        stateScope.launch { collectChatEvents() }
        stateScope.launch { collectCaptureEvents() }
        // On this bus only ShowPopupEvent reacts; other popup events are skipped.
        stateScope.launch { app.dialog.PopupEventBus.events.events.collect { if (it is app.dialog.ShowPopupEvent) showPopup(true) } }

        // Paired with unregisterListener in onDestroy.
        appUpdateManager.registerListener(this)

        // Runs in viewModelScope, so it is not cancelled when the activity is destroyed for a
        // configuration change.
        viewModel.viewModelScope.launch(block = ViewModelStartupTask(viewModel))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration from onCreate, so the update manager stops calling back into a
        // destroyed activity.
        appUpdateManager.unregisterListener(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so later reads do not see the old
        // launch intent.
        setIntent(intent)
        Objects.toString(intent)
        c_2.f(arrayOf<Any>())
        handleIntentLink(intent, "onnewIntent")
    }

    override fun onPause() {
        super.onPause()
        // Braze in-app messages are shown only between onResume and onPause; unregistering here
        // keeps them off a paused activity.
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onResume() {
        super.onResume()
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    /**
     * Asks for a fresh location fix: a fix is saved and reported as granted; without one the
     * default location is applied and [message] (if any) is shown.
     */
    fun getCurrentLocation(message: String?) {
        // The location and the message go to ActionCallback case 11; the callback's second
        // argument is ignored.
        getCurrentLocation { location, _ -> ActionCallback(11, this, message).invoke(location) }
    }

    /** The update dialog's confirm: starts the flexible in-app update through the Play Store launcher. */
    fun onClickConfirmDlg(appUpdateInfo: com.google.android.play.core.appupdate.AppUpdateInfo) {
        // FLEXIBLE lets the download run in the background, and completion comes back to
        // onStateUpdate as DOWNLOADED.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            playStoreLauncher,
            com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)
        )
    }

    /** Location permission was just granted: fetch a fix as a granted result does. */
    fun onPermissionGranted() {
        getCurrentLocation(null)
    }

    /**
     * Returns null when nav_host_fragment is missing or is not a NavHostFragment, for example
     * before the layout is set.
     */
    fun getNavController(): NavController? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        return navHostFragment?.navController
    }

    fun openPlayStore() {
        // ActivityNotFoundException is thrown when no installed app can handle the view intent.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("http://play.google.com/store/apps/details?id=jalvitro.mobile")
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                // If recording fails with IllegalStateException, that is ignored, so the dialog
                // below is still shown.
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: IllegalStateException) {
            }

            viewModel.showOneButtonDialog(
                message = getString(R.string.play_store_open_error)
            )
        }
    }

    fun showError() {
        // CrashReportHandler is installed as the coroutine's exception handler, so an exception
        // from showInfoCoroutine reaches it rather than the default handler.
        lifecycleScope.launch(
            CrashReportHandler(CoroutineExceptionHandler.Key, 6),
        ) { showInfoCoroutine() }
    }

    fun setLoadingVisible(isShouldBeDisplayed: Boolean) {
        if (isShouldBeDisplayed) {
            // Only one dialog instance is kept; repeated calls with true reuse it.
            if (loadingDialog == null) {
                loadingDialog = FullScreenDialog(this, R.layout.unclosable_progress_dialog, isCancelable = false)
            }
            // Skips show when the dialog is already visible or the activity is finishing, so no
            // window is opened on a closing activity.
            loadingDialog?.takeIf { !it.isShowing && !isFinishing }?.show()
            return
        }
        // Hiding before the dialog was ever created does nothing.
        loadingDialog?.dismiss()
    }

    fun showConfirmDialog(
        action: String,
        title: String,
        msg: String,
        onPositiveActionListener: (() -> Unit)?
    ) {
        // Posted on the bus rather than shown directly. Title and message are joined by a newline,
        // so "Delete" and "Sure?" become "Delete\nSure?".
        CommonNavigationHolder.post(
            TwoButtonAction(
                message = "$title\n$msg",
                confirm = getString(R.string.yes),
                onConfirmClick = ResultCallbacks(
                    action, this, onPositiveActionListener, 2
                ),
                cancel = getString(R.string.no),
                onCancelClick = { ClickActionLambda(2, this, onPositiveActionListener)() }
            )
        )
    }

    fun updateLocationState(isGranted: Boolean) {
        // The result is stored first; the recheck then runs with sensorStateToFilter true, so a
        // denial now also triggers showError.
        viewModel.isLocationPermissionGranted.value = isGranted
        checkLocationPermission(LocationStateCallback(this, 0), true)
    }

    fun refreshData() {
        // Runs on lifecycleScope, so a refresh still in flight is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch { viewModel.sessionRefreshCoroutine() }
    }

    fun showNetworkError(reason: String) {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
            }

            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
            }
        }
        c_2.d(arrayOf<Any>())

        // errorDialog is null only before onCreate has built it, and then nothing is shown.
        errorDialog?.show()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun saveDeeplink(activity: MainActivity, deeplinkUri: String, source: String) {
            c_2.d(arrayOf<Any>())
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch { viewModel.saveValueCoroutine(deeplinkUri) }
            viewModel.appConfigProvider.deeplinkUri = deeplinkUri
            c_2.d()
        }

        @JvmStatic
        fun showSnackbar(
            activity: MainActivity,
            massage: String,
            bottomPadding: Float,
            view: View?
        ) {
            // viewSnack is the anchor view: it is lifted by the navigation bar height plus
            // bottomPadding, and the snackbar is anchored above it.
            val topLayout = activity.binding.viewSnack
            val bottomNavigationHeightId =
                activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val bottomNavigationHeight =
                if (bottomNavigationHeightId > 0) activity.resources.getDimension(bottomNavigationHeightId) else 0f

            // Navigation bar height in dp plus the requested offset, converted to px below.
            val bottomPaddingPx =
                bottomNavigationHeight / (activity.resources.displayMetrics.densityDpi
                    .toFloat() / DisplayMetrics.DENSITY_DEFAULT) + bottomPadding

            // Example: a 126 px bar at 420 dpi is 126 / (420 / 160) = 48 dp. Adding a
            // bottomPadding of 8 gives 56 dp, which converts back to 147 px here.
            val convertedBottomPadding = try {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    bottomPaddingPx,
                    topLayout.context?.resources?.displayMetrics
                )
            } catch (e: Exception) {
                // Any failure in the conversion gives a zero margin rather than aborting the
                // snackbar.
                0f
            }.roundToInt()

            val layoutParams = topLayout.layoutParams
            // Only these three parent layout types get the margin; under any other parent the
            // anchor keeps its position.
            when (layoutParams) {
                is ConstraintLayout.LayoutParams -> {
                    layoutParams.setMargins(0, 0, 0, convertedBottomPadding)
                    topLayout.layoutParams = layoutParams
                }

                is LinearLayout.LayoutParams -> {
                    layoutParams.setMargins(0, 0, 0, convertedBottomPadding)
                    topLayout.layoutParams = layoutParams
                }

                is FrameLayout.LayoutParams -> {
                    layoutParams.setMargins(0, 0, 0, convertedBottomPadding)
                    topLayout.layoutParams = layoutParams
                }
            }

            // Falls back to the root container when no view is given. The empty text and
            // transparent background leave the inflated custom view as the visible content.
            val snackbar = Snackbar.make(view ?: activity.binding.container, "", Snackbar.LENGTH_SHORT).apply {
                setAnchorView(activity.binding.viewSnack)
                this.view.setBackgroundColor(0)
            }
            val customView = activity.layoutInflater.inflate(2131560179, null)
            // The !! throws NullPointerException if the inflated layout has no such text view; the
            // custom view is then placed first among the snackbar layout's children.
            customView.findViewById<TextView>(2131363889)!!.text = massage
            (snackbar.view as Snackbar.SnackbarLayout).addView(customView, 0)
            snackbar.show()
        }
    }

    /**
     * The home popup, the first run's permission guide (dialog_permission_init, DialogManager.showConfirmDialog),
     * shown for the request the home posts (ShowPopupEvent, collected in onCreate); its button runs TaskRunner
     * kind 23, which records "show_popup" and closes it, so hiding leaves the closing to that button.
     */
    fun showPopup(isShow: Boolean) {
        if (isShow) dialog.DialogManager.showConfirmDialog(this, app.ui.actions.TaskRunner(this, 23))
    }

    /**
     * An event posted on the common bus while the tracking observer runs (observeTrackingCoroutine):
     * an attribution deep link (AppsFlyer's DeepLink) opens its deep link value the way a launch
     * deeplink is opened; any other event is not a tracking link and is left to its own collector.
     */
    suspend fun handleTrackingDeepLink(event: Any) {
        // Events that are not a DeepLink, or a DeepLink with no value, return without navigating;
        // unlike handleIntentLink, viewModel.deeplink is not set here.
        val deepLinkValue = (event as? com.appsflyer.deeplink.DeepLink)?.deepLinkValue ?: return
        checkDeepLinkCoroutine(deepLinkValue)
    }
}
