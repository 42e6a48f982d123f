/*
 * Backs an account-info screen showing a member summary and a list of linked social accounts with
 * toggles. summaryState feeds two derived StateFlows, summary and summaryTitle, built by
 * SummaryFlow with the arguments 0 and 1 and shared in viewModelScope. Construction always
 * launches MyInfoLoadCoroutine, and launches MyInfoDeeplinkCoroutine as well only for the
 * SYSTEM_ADD deeplink type. Linking, unlinking and toggling each start a coroutine that receives
 * this view model. loadAccounts rebuilds accountList and the primary SYSTEM fields from the server
 * response.
 */
package jalvitro.mobile.ui.screen.my

import app.remoteconfig.UserSession as PreferenceStore
import Ca.ApiException
import Fa.DeleteSnsAccountUseCase
import Fa.GetAccountsUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import Fa.IsUsableBenefitUseCase
import Fa.RequestSnsAccountUseCase
import Ne.t0_2
import Vc.BalloonHolder
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import app.mypage.DeleteSnsAccountCoroutine
import ec.MyInfoDeeplinkCoroutine
import ec.MyInfoLoadCoroutine
import ec.RequestSnsAccountCoroutine
import ec.SummaryFlow
import ec.ToggleCoroutine
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.auth.Accounts
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.members.Summary
import jalvitro.mobile.domain.model.my.AccountModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.model.my.MyInfoDeeplinkType
import jalvitro.mobile.ui.component.my.MyInfoSnSToggleCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager
import va.AccountsApi
import vb.SnsToggleItem

class MyInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val appContext: Context,
    val getSummaryUseCase: GetSummaryUseCase,
    val requestSnsAccountUseCase: RequestSnsAccountUseCase,
    val deleteSnsAccountUseCase: DeleteSnsAccountUseCase,
    val getAccountsUseCase: GetAccountsUseCase,
    val isUsableBenefitUseCase: IsUsableBenefitUseCase,
    val pref: PreferenceStore,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    /**
     * Null until loadSummary stores a payload; a failed load leaves the previous value in place.
     */
    private val summaryState = MutableStateFlow<Summary.RS.Payload?>(null)
    /**
     * Shared in viewModelScope with the policy t0_2.a() and initial value null, so collectors see
     * null until SummaryFlow emits.
     */
    val summary: StateFlow<Summary.RS.Payload?> =
        SummaryFlow(summaryState, this, 0).stateIn(
            scope = viewModelScope,
            started = t0_2.a(),
            initialValue = null
        )

    /**
     * Reads the same source as summary through a read-only view and starts as an empty string.
     */
    val summaryTitle: StateFlow<String> =
        SummaryFlow(summaryState.asStateFlow(), this, 1).stateIn(
            scope = viewModelScope,
            started = t0_2.a(),
            initialValue = ""
        )

    val titleBarModel : TitleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.my_info_title)
        )
    }
    val deeplinkEvents = MutableSharedFlow<Any?>()
    val deeplinkEventFlow: SharedFlow<Any?> = deeplinkEvents.asSharedFlow()

    init {
        // Read once at construction; a missing key gives null, which falls into the else branch
        // and launches nothing more.
        val deeplinkType = savedStateHandle.get<MyInfoDeeplinkType>("deeplinkType")
        viewModelScope.launch(block = MyInfoLoadCoroutine(this))
        when (deeplinkType) {
            MyInfoDeeplinkType.SYSTEM_ADD -> {
                viewModelScope.launch(block = MyInfoDeeplinkCoroutine(this))
            }

            else -> {}
        }
    }

    /**
     * On success, replaces summaryState with the payload. On failure, shows an alert with the
     * ApiException message, or with null when the error is of another type.
     */
    private suspend fun loadSummary() {
        getSummaryUseCase.invoke().onSuccess { payload ->
            summaryState.update { payload }
        }.onFailure {
            showAlertDialog((it as? ApiException)?.errorMessage)
        }
    }

    private suspend fun loadAccounts() { // SnS 계정
        // Bypasses the use case and calls the service through a cast of its repository, so that
        // repository must be an AccountsApi.
        val response = (getAccountsUseCase.repository as AccountsApi).service.getAccounts()
        // An HTTP 200 response uses the parsed body; any other status has its error body parsed by
        // Gson into the same Accounts.RS shape. Any exception while reading or parsing gives null,
        // and then nothing below runs.
        val rs: Accounts.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Accounts.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // Only a response code of "SUCCESS" replaces the list; otherwise accountList and the
        // SYSTEM fields keep their current values.
        if (rs != null && rs.code == "SUCCESS") {
            if (accountList.items.isNotEmpty()) {
                accountList.items.clear()
            }
            val accounts: List<AccountModel> = DataModelMapper.convert(rs.payload.accounts)
            // Sorting by ordinal follows the declaration order of MemberProviderType. The toggle
            // is enabled only for accounts whose lowercased provider name differs from the stored
            // login provider, and only if it is neither SYSTEM nor primary.
            val toggleList = accounts.sortedBy { it.providerType.ordinal }.map {
                SnsToggleItem(
                    model = it,
                    isEnable = (it.providerType.name.lowercase() != pref.getLoginProvider()) &&
                            it.providerType != MemberProviderType.SYSTEM &&
                            !it.primary,
                    onToggle = ::onToggle
                )
            }

            // Reads the raw payload accounts, not the mapped models. If any primary account has
            // provider SYSTEM, hasPrimarySystem becomes true and systemProviderId takes the first
            // such account's providerId. Otherwise both are left as they were, never reset.
            val primarySocialAccounts =
                rs.payload.accounts.filter { it.primary }
            if (
                primarySocialAccounts.any { account ->
                    account.provider == MemberProviderType.SYSTEM
                }
            ) {
                hasPrimarySystem.value = true
                systemProviderId.value = rs.payload.accounts.firstOrNull { it.primary && it.provider == MemberProviderType.SYSTEM }?.providerId
            }

            accountList.items.addAll(toggleList)
            accountList.load()
        }
    }

    val systemProviderId = MutableLiveData<String?>("")
    val hasPrimarySystem = MutableLiveData(false)

    val accountList = BalloonHolder()

    fun requestSnsAccount(
        provider: MemberProviderType,
        accessKey: String,
        rejectedPayload: String?
    ) {
        viewModelScope.launch(block = RequestSnsAccountCoroutine(this, provider, accessKey, rejectedPayload))
    }

    /**
     * Turns off the enable flag of the first item whose providerType equals provider, if there is
     * one. The alert appears only when isReject is true and rejectMessage is non-null.
     */
    fun resetToggle(provider: MemberProviderType?, rejectMessage: String?, isReject: Boolean) {
        accountList.items.find { (it as SnsToggleItem).model.providerType == provider }?.let {
            (it as SnsToggleItem).model?.enable?.value = false
        }
        if (isReject && rejectMessage != null) showAlertDialog(rejectMessage)
    }

    fun deleteSnsAccount(type: MemberProviderType, showMessage: Boolean) {
        viewModelScope.launch(block = DeleteSnsAccountCoroutine(this, type, showMessage))
    }

    /**
     * Passed as onToggle to each SnsToggleItem; every toggle event launches its own
     * ToggleCoroutine, so several can run at once.
     */
    private fun onToggle(toggle: MyInfoSnSToggleCell) {
        viewModelScope.launch(block = ToggleCoroutine(this, toggle))
    }
}
