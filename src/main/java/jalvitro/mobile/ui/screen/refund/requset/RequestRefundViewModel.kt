/*
 * Drives the refund request screen by fetching refund info and the refund bank account on
 * creation, holding form and loading state in mutable state flows, and routing user actions. The
 * selected account feeds both the submit state and the arguments for the bank account screen,
 * which is opened through NavigationController's navigation channel. Confirming the dialog
 * launches the refund request use case, and back presses are sent as Unit on eventFlow.
 */
package jalvitro.mobile.ui.screen.refund.requset

import Ne.t0_2

import app.diff.DiffListAdapter

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import config.DefaultListAdapterConfig

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.BankAccountTemplate
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel

import item.TextItem

import java.text.NumberFormat

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import navigation.NavigationController
import navigation.NavigationRequest

import resource.ResourceManager

import usecase.GetRefundAccountUseCase
import usecase.GetRefundsInfoUseCase
import app.usecase.RequestRefundUseCase

import util.FlowUtils

class RequestRefundViewModel(
    private val getRefundsInfoUseCase: GetRefundsInfoUseCase,
    private val getRefundAccountUseCase: GetRefundAccountUseCase,
    private val requestRefundUseCase: RequestRefundUseCase,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    val titleBar: TitleBarModel = TitleBarModel().apply {
        init(
            titleText = resourceManager.getString(R.string.page_title_request_refund)
        )
        onBackEvent = { viewModelScope.launch { _events.emit(Unit) } }
    }

    /**
     * A fixed list of six policy text rows, built once from string resources, with no commit
     * callback.
     */
    val listAdapter: DiffListAdapter = FlowUtils.createAdapter(
        DefaultListAdapterConfig(),
        listOf(
            resourceManager.getString(R.string.refund_queue_header_policy_info1),
            resourceManager.getString(R.string.refund_queue_header_policy_info2),
            resourceManager.getString(R.string.refund_queue_header_policy_info3),
            resourceManager.getString(R.string.refund_queue_header_policy_info4),
            resourceManager.getString(R.string.refund_queue_header_policy_info5),
            resourceManager.getString(R.string.refund_queue_header_policy_info6)
        ).map { TextItem(it) },
        null
    )

    val isLoading = MutableStateFlow(false)
    val isLoadingState = isLoading.asStateFlow()

    val selectedAccount = MutableStateFlow<BankAccountTemplate?>(null)

    /**
     * Yields an empty string while loading or while no account is selected; otherwise it yields
     * the account's toString().
     */
    val isSubmitEnabled = combine(isLoadingState, selectedAccount) { loading, account ->
        if (loading || account == null) "" else account.toString()
    }.stateIn(viewModelScope, t0_2.a(), "")

    val bankNameState = MutableStateFlow("")
    val bankNameFlow = bankNameState.asStateFlow()

    val accountNumberState = MutableStateFlow("")
    val accountNumberFlow = accountNumberState.asStateFlow()

    val accountHolderState = MutableStateFlow("")
    val accountHolderFlow = accountHolderState.asStateFlow()

    val agreeToTermsState = MutableStateFlow(false)

    private val _events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = _events.asSharedFlow()

    companion object {

        // Groups digits with the default locale's number format before inserting the result into
        // the with_won string; for example, 12000 becomes "12,000" in an English locale. It takes
        // the view model only to reach that instance's private resourceManager.
        fun formatAmount(vm: RequestRefundViewModel, amount: Int): String {
            val format = NumberFormat.getNumberInstance()
            return vm.resourceManager.getString(R.string.with_won, format.format(amount))
        }
    }

    /**
     * Refund data is requested as soon as the view model is built.
     */
    init {
        loadRefundData()
    }

    fun showConfirmDialog() {
        // Accepting launches the refund request in viewModelScope, so the request is cancelled if
        // the view model is cleared first.
        showConfirmDialogFromModel(
            null,
            resourceManager.getString(R.string.confirm_dialog_refund_title),
            resourceManager.getString(R.string.confirm_dialog_refund_message_detail1),
            resourceManager.getString(R.string.confirm_dialog_refund_accept_button),
            { viewModelScope.launch { requestRefundUseCase() } },
            null
        )
    }

    /**
     * The two use cases run as separate coroutines, so neither waits for the other and their
     * completion order is not fixed; only the account result is stored.
     */
    fun loadRefundData() {
        viewModelScope.launch {
            getRefundsInfoUseCase()
        }
        viewModelScope.launch {
            // A null result leaves no account selected, which keeps the submit state empty and
            // sends a null bank id to the bank screen.
            selectedAccount.value = getRefundAccountUseCase()
        }
    }

    fun onBankAccountClicked(isRegister: Boolean) {
        val fragmentId = R.id.nav_bank_host_fragment
        // This is null when no account has been loaded, and bundleOf stores that null under
        // extra_bank_id.
        val selectedAccountId = selectedAccount.value?.id
        val args = bundleOf(
            "extra_is_register" to isRegister,
            "extra_bank_id" to selectedAccountId
        )
        NavigationController.navigationChannel.post(
            NavigationRequest(
                fragmentId,
                args
            )
        )
    }
}
