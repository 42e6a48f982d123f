package app.ui.actions

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData as V_2
import androidx.lifecycle.viewModelScope
import app.binding.adapters.DispatchTask
import app.binding.adapters.ScrollTask
import app.camera.CameraSurfaceResolver
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.list.ItemListController
import app.my.card.MyBenefitBannerCard
import app.my.card.MyBenefitBannerCell
import app.my.card.MyContentCell
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.AuthUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.navigation.DialogHelper
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.MyContentCellType
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import jalvitro.mobile.domain.model.ui.my.MyPageUiState
import jalvitro.mobile.model.common.HashDiffItemCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.dialog.EventBus as MessageType
import app.usecase.MyPageModelLoader
import app.ui.actions.MyPageMenuHandler as MyPageRayHandler
import javax.inject.Inject

@HiltViewModel
class MyPageViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val myPageUseCase: MyPageModelLoader,
    val bannerUseCase: AuthUseCase,
    @JvmField val pref: UserSession,
    @JvmField val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    val remoteConfigsManager: RemoteConfigReaderKt,
    @JvmField val ixviNixRouter: CameraSurfaceResolver,
) : AppViewModel() {

    @JvmField val uiState: MutableStateFlow<MyPageUiState> = MutableStateFlow(MyPageUiState())
    @JvmField val items = ItemListController()

    /** The application context, under the name the list builder (HomeListBuilder) reads. */
    @JvmField val context: Context = appContext

    /** The string resolver for Java callers (ZendeskLinkAction, BannerLinkOpener). */
    fun getResourceManager(): LocalizedStringResolver = resourceManager

    private val _navigation = ThrottledLiveData<Any?>()
    val navigation: ThrottledLiveData<Any?> = _navigation

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean>
        get() = _loading

    private val _event = V_2<Any?>()
    /** The page model live data under the name the banner handler reads (MyPageModel or null). */
    val LiveEvent: V_2<Any?> get() = _event

    /**
     * Whether the page was last loaded for a signed-in member (MyPageInviteLoader sets it after a
     * member summary arrives). No evidence beyond MyPageInviteLoader.
     */
    val loginState = MutableStateFlow(false)

    fun updateLoginState(isLoggedIn: Boolean) {
        loginState.value = isLoggedIn
    }

    var reloadJob: Job? = null

    /** The job of the latest loading() call; MyFragment cancels it in onDestroy. */
    fun getLoadJob(): Job? = reloadJob

    /** Reloads the page; MyFragment calls it on every resume. */
    @Suppress("UNCHECKED_CAST") fun refresh() = viewModelScope.launch(block = HomeListBuilder(this, null) as suspend CoroutineScope.() -> Unit)

    /** The menu list the screen binds to its recycler view. */
    fun getMenuItems(): ItemListController = items

    @JvmField val diffAdapter = DiffListManager(HashDiffItemCallback())

    fun loadMyPage() {
        viewModelScope.launch {
            // Loading is shown first; loading() itself hides it after 5 seconds if nothing hides
            // it sooner.
            loading(true)

            // Nothing is requested when logged out, so only the loading timer ends the spinner.
            if (pref.isLoggedIn()) {
                // A child launch ties the fetch to the outer job and so to viewModelScope
                // cancellation.
                launch {
                    myPageUseCase.load()
                        .onError(appContext, ::showMessage)
                        .onSuccess { response ->
                            response.let {
                                applyMyPage(it)
                            }
                        }
                    loading(false)
                }
            }
        }
    }

    /**
     * A null benefitBanners is passed on as a null list, and it counts as no banners below.
     */
    fun applyMyPage(model: MyPageModel) {
        val itemList = model.benefitBanners?.map { bannerModel ->
            MyBenefitBannerCell(bannerModel, MyPageBannerHandler(this, 1))
        }
        diffAdapter.submitList(itemList, null)

        // An index of -1 means no banner card is in the list, so neither task runs.
        items.items.indexOfFirst { it is MyBenefitBannerCard }
            .takeIf { it != -1 }
            ?.let { index ->
                if (!itemList.isNullOrEmpty()) {
                    items.executor.execute(DispatchTask(items, index, null, 3))
                } else {
                    // The card is removed from the list before the task for that index is queued.
                    items.items.removeAt(index)
                    items.executor.execute(ScrollTask(index, 2, items))
                }
            }
    }

    /**
     * Each call appends at the end, so calling it twice adds two ray cells.
     */
    fun addRayCell() {
        items.items.add(
            MyContentCell(
                title = resourceManager.asFormatCharSequence(R.string.my_page_list_fan_ray),
                type = MyContentCellType.F_RAY,
                onClick = MyPageRayHandler(this, 10),
            )
        )
    }

    /** One-shot event for the ticket icon (MyPageMenuHandler case 13): set, then cleared to null. */
    val myEvent = V_2<MySingleEvent?>()

    companion object {
        /** The menu entries (MyPageMenuHandler) show their messages without a view model instance. */
        fun showMessage(@StringRes messageRes: Int) {
            DialogHelper.show(messageRes, null, MessageType)
        }
    }

    fun showMessage(@StringRes messageRes: Int) {
        DialogHelper.show(messageRes, null, MessageType)
    }

    /** A failed page load shows the common error message through [show]; the result is passed on. */
    @Suppress("UNUSED_PARAMETER")
    private fun <T> Result<T>.onError(context: Context, show: (Int) -> Unit): Result<T> = also {
        if (it.isFailure) show(R.string.common_error_msg)
    }

    /**
     * Opens a my-page banner's link, as BannerLinkOpener does: an invalid link shows a one-button
     * message; otherwise the link is routed with the language, saved location and login state
     * read now, and [callback] runs when the link needs a login. [event]/[loading] are the page's
     * navigation and loading slots (routing posts its own navigation; no evidence of more).
     */
    @Suppress("UNUSED_PARAMETER")
    private fun openBannerUrl(
        bannerModel: BannerTemplate,
        urlConfiguration: WebviewUrlConfiguration,
        remoteConfigsManager: RemoteConfigReaderKt,
        event: ThrottledLiveData<Any?>,
        loading: (Boolean) -> Unit,
        callback: () -> Unit,
        ixviNixRouter: CameraSurfaceResolver,
    ) {
        if (!bannerModel.isLinkValid()) {
            showOneButtonDialog(message = resourceManager.getString(2132017560))
            return
        }
        app.deeplink.DeeplinkHandler.routeLink(
            bannerModel.linkType,
            bannerModel.getTrimmedUrl(),
            urlConfiguration.webFrontUrl,
            pref.getLanguageEnv(),
            pref.getSavedLocation(),
            ixviNixRouter,
            remoteConfigsManager.getAllowedHost(),
            pref.isLoggedIn(),
            callback,
        )
    }

    fun openBanner(bannerModel: BannerTemplate) {
        viewModelScope.launch {
            openBannerUrl(
                bannerModel = bannerModel,
                urlConfiguration = webviewUrlConfiguration,
                remoteConfigsManager = remoteConfigsManager,
                event = _navigation,
                loading = { loading(it) },
                callback = MyPageBannerCallback(uiState),
                ixviNixRouter = ixviNixRouter,
            )
        }
    }

    /**
     * Each call cancels the previous job, so only the latest call decides the state. For example,
     * loading(true) at 0 s and again at 3 s hides it at 8 s, not 5 s.
     */
    fun loading(show: Boolean) {
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            _loading.value = show

            // Hiding takes effect at once and starts no timer.
            if (!show) return@launch

            // Showing hides itself after 5000 ms unless a later call cancels this job first.
            delay(5000)

            _loading.value = false
        }.apply {
            invokeOnCompletion {
            }
        }
    }
}
