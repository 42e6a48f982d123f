package app.mypage

import kotlinx.coroutines.flow.mapNotNull
import jalvitro.mobile.R
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.list.ItemListController
import app.remoteconfig.UserSession
import app.sorting.SortComparator
import app.ui.AppViewModel
import app.usecase.AccountUseCase
import app.usecase.CanRequestSelsaDexRefundUseCase
import app.usecase.EventRepositoryUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.AccountRepositoryUseCase as AppScope
import analysis.error.AuthError
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.ui.auth.Accounts
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.model.my.MyInfoDeeplinkType
import app.my.card.MyInfoSnSToggleCell
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyInfoSnsViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val getSummaryUseCase: FetchMemberSummaryUseCase,
    val requestSnsAccountUseCase: EventRepositoryUseCase,
    val deleteSnsAccountUseCase: AppScope,
    private val getAccountsUseCase: AccountUseCase,
    private val isUsableBenefitUseCase: CanRequestSelsaDexRefundUseCase,
    private val pref: UserSession,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    /** 원본 데이터 소스 */
    val summaryState = MutableStateFlow<Summary.RS.Payload?>(null)

    /** UI 바인딩용 상태들 */
    val summaryFlow = summaryState.map { it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * A missing summary shows as an empty name, never null.
     */
    val nameFlow = summaryState.asStateFlow().map { it?.member?.name ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** 타이틀바 */
    val titleBar = TitleBarModel().apply { init(title = resourceManager.getString(R.string.action_my_info_setting)) }

    /** 1회성 이벤트 채널 */
    private val eventFlow = MutableSharedFlow<Any>()
    val eventsFlow = eventFlow.asSharedFlow()

    /**
     * Starts as an empty string, not null; loadAccounts sets it only when a primary SYSTEM account
     * exists.
     */
    val primaryProviderId = MutableLiveData<String?>("")
    val hasSystemPrimary = MutableLiveData(false)

    val toggleCells = ItemListController()

    init {
        val type = savedStateHandle.get<MyInfoDeeplinkType>("deeplinkType")
        // The deeplink job below is launched on its own and does not wait for this load.
        viewModelScope.launch { parallelLoad(this@MyInfoSnsViewModel) }

        if(type != null){
            when(type){
                // Only SN_SUNLINK starts DeleteAccountHandler; a missing key or any other type
                // does nothing.
                MyInfoDeeplinkType.WITHDRAW -> {
                    viewModelScope.launch(block = DeleteAccountHandler(this))
                }
                else ->{}
            }
        }
    }

    suspend fun loadAccounts() {
        val result = getAccountsUseCase.repository.api.getAccounts()

       // A non-200 reply is read from the error body; a parse or read failure gives null, which
       // leaves the current cells untouched.
       val rs = try{
           if(result.code() == HttpURLConnection.HTTP_OK){
               result.body()
           }else{
               result.errorBody()?.string()?.let{
                   Gson().fromJson(it, Accounts.RS::class.java)
               }
           }
       }catch (t:Exception){
           null
       }

        if (rs?.code == "SUCCESS") {
            // Cleared before adding so a reload does not duplicate cells.
            if (toggleCells.items.isNotEmpty()) {
                toggleCells.items.clear()
            }

            val site = DataModelMapper.convert(rs.payload.accounts).sortedWith(SortComparator(12)).map {
                val provider = it.providerType.name.lowercase()
                // A toggle is enabled only for the last login provider (the enum name lowercased,
                // e.g. ABC becomes "abc") when that account is neither SYSTEM nor primary.
                val enable =  provider == pref.getLatestLogin() && it.providerType != MemberProviderType.SYSTEM && !it.primary
                MyInfoSnSToggleCell(it, enable,::onToggle)
            }
            val onlyPrimary = rs.payload.accounts.filter { it.primary }
            // True only when some primary account is SYSTEM; the first such account supplies
            // primaryProviderId.
            if(onlyPrimary.isNotEmpty() && onlyPrimary.any { it.provider == MemberProviderType.SYSTEM }){
                hasSystemPrimary.value = true
                rs.payload.accounts.firstOrNull {
                    it.primary && it.provider == MemberProviderType.SYSTEM
                }.also {
                    primaryProviderId.value = it?.providerId
                }
            }

            toggleCells.items.addAll(site)
            // The new cells are not shown until refresh is called.
            toggleCells.refresh()
        }
    }


    suspend fun loadSummary() {

        getSummaryUseCase.fetchMemberSummary().also {
            it.onSuccess { payload -> summaryState.update { payload } }
            // Only an AuthError supplies dialog text; other errors show the dialog with a null
            // message.
            it.exceptionOrNull()?.also { error ->
                val details = (error as? AuthError)?.message
                showOneButtonDialog(message = details)
            }
        }
    }

    /**
     * Every item must be a MyInfoSnSToggleCell. With no cell for the target, nothing changes. The
     * dialog appears only when isTemp is true and the message is not null.
     */
    fun disableToggle(target:MemberProviderType,message:String?,isTemp:Boolean){
        val targetToggle = toggleCells.items.find {
            (it as MyInfoSnSToggleCell).account.providerType == target
        } as MyInfoSnSToggleCell?
        targetToggle?.account?.enable?.value = false
        if(isTemp){
            if(message != null){
                showOneButtonDialog(message = message)
            }
        }
    }

    fun requestSnsLink(provider:MemberProviderType,accessKey:String,nickName:String?) {
        viewModelScope.launch(block = SnsAccountLinkCoroutine(this, provider,
            accessKey,nickName
            ))
    }

    /** Provider whose SDK login the screen should start, to link that account. */
    val snsLoginEvent = MutableSharedFlow<MemberProviderType>()

    /** A provider SDK login succeeded: links the account with its token (and secondary token). */
    /** Shows [message] in the app's alert dialog (the SNS login callbacks' NotSupported case). */
    fun showAlertDialog(message: String?) = showAlert(message)

    fun connectSns(provider: MemberProviderType, token: String, secret: String?) =
        requestSnsLink(provider, token, secret)

    /** A provider SDK login failed: the toggle goes back off; [showError] shows the default error. */
    fun onSnsConnectFailed(provider: MemberProviderType, showError: Boolean) {
        hideLoading()
        disableToggle(provider, null, false)
        if (showError) appContext.showDefaultError()
    }

    val appContext: Context get() = context

    fun emitShortSnackbar(resId: Int) = showSnackbarResource(resId)

    /** A linked account is unlinked; an unlinked one (or an unknown state) starts the provider's login. */
    fun onToggle(cell: MyInfoSnSToggleCell) {
        if (cell.account.enable.value == true) {
            viewModelScope.launch { DeleteSnsAccountCoroutine(this@MyInfoSnsViewModel, cell).run() }
        } else {
            viewModelScope.launch { providerLoginSuspend(cell) }
        }
    }

    /** True when the member still holds refundable cash or usable tickets (checked before withdrawing). */
    suspend fun withdrawalCheckUseCase() = isUsableBenefitUseCase.canRequestRefund()

    /** Opens the destination [navId] through the event bus. */
    fun navigate(navId: Int) = app.dialog.EventBus.post(app.dialog.MoveAction(navId))

    fun sendAttribution(key: jalvitro.mobile.domain.attribution.AttributionKeys) = trackAttributionEvent(key)

    fun loginProvider(type:MemberProviderType,isApple: Boolean){
        viewModelScope.launch(block = ProviderLoginLambda(this, type, isApple, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** The screen's loading state (MyInfoFragment reads it before bridging a dialog result). */
    val loadingBar get() = loadingStatus.status

    private val triggerEvents = MutableSharedFlow<jalvitro.mobile.ui.screen.my.WEvent>()

    /**
     * What MyInfoFragment runs next: the events posted here, plus the SDK sign-in to start when a
     * LINE or Apple toggle asks for one ([snsLoginEvent]).
     */
    val triggerEvent: kotlinx.coroutines.flow.Flow<jalvitro.mobile.ui.screen.my.WEvent> =
        kotlinx.coroutines.flow.merge(
            triggerEvents,
            snsLoginEvent.mapNotNull {
                when (it) {
                    MemberProviderType.LINE -> jalvitro.mobile.ui.screen.my.WEvent.LINE_LOGIN
                    MemberProviderType.APPLE -> jalvitro.mobile.ui.screen.my.WEvent.APPLE_LOGIN
                    else -> null
                }
            },
        )

    /** The SDK sign-in's id token, user id, provider (a MemberProviderType name) and email. */
    var snsToken: String = ""
    var snsId: String = ""
    var snsGb: String = ""
    var socialEmail: String = ""

    /** Links the account the SDK signed in to ([snsGb] with its [snsToken]). */
    fun snsSignIn() {
        val provider = MemberProviderType.values().firstOrNull { it.name == snsGb } ?: return
        connectSns(provider, snsToken, null)
    }

    /** The LINE login screen returned OK: the SDK callback links the account; the loading ends. */
    fun onLineSuccess() = hideLoading()

    /** The sign-in screen returned without a result: the Apple toggle goes back off with an error. */
    fun onAppleFailure() = onSnsConnectFailed(MemberProviderType.APPLE, true)

    // What MyInfoBinding (fragment_my_info) reads and calls, onto the states above.
    val titleBarModel get() = titleBar

    /**
     * The signed-in member of the loaded summary (null until it loads), as SummaryFlowMapper (kind 0) shows it:
     * an empty name or email as "-", the birthdate as the app's dates read (19920918 as 1992.09.18).
     */
    val member = kotlinx.coroutines.flow.flow<Any?> { summaryState.collect(SummaryFlowMapper(this, this@MyInfoSnsViewModel, 0)) }
        .map { it as jalvitro.mobile.domain.model.template.MemberTemplate? }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The info line under the rows: the member's name (empty hides it). No evidence beyond MyInfoBinding. */
    val infoTextValue get() = nameFlow

    /** The additional-info row: the primary SYSTEM account id, shown while one exists. No evidence beyond MyInfoBinding. */
    val additionalInfoText get() = primaryProviderId
    val additionalInfoVisible get() = hasSystemPrimary

    fun onAttributionClick(key: jalvitro.mobile.domain.attribution.AttributionKeys) = sendAttribution(key)

    /**
     * The two-button dialog as MyInfoBinding asks for it (the log-out prompt): [negativeBtnTxt] is the
     * action's word (2132017342, 로그아웃) and [positiveBtnTxt] the word that closes (2132017534, 취소 in
     * every other dialog), so the button reading [negativeBtnTxt] runs [positiveBtnCall].
     */
    fun showTwoButtonDialog(message: String?, negativeBtnTxt: String, positiveBtnTxt: String, positiveBtnCall: () -> Any?) =
        showTwoButtonDialog(message = message, confirm = negativeBtnTxt, cancel = positiveBtnTxt, onConfirm = { positiveBtnCall() })

    companion object {
        /** Java-callable form of [loadAccounts] for its continuation (ViewModelFetchContinuation). */
        @JvmStatic
        suspend fun loadAccounts(owner: MyInfoSnsViewModel) = owner.loadAccounts()

        /** Java-callable form of [loadSummary] for its continuation (ViewModelRefreshContinuation). */
        @JvmStatic
        suspend fun loadSummary(owner: MyInfoSnsViewModel) = owner.loadSummary()
    }
}
