/*
 * Holds the refund request screen state and loads it from two use cases: the saved bank accounts
 * and the refundable amounts. Construction calls loadData, which starts both requests in
 * independent coroutines with no ordering between them, and either failure shows a dialog that
 * returns to the home root. Formatted amount, fee and expected values are kept in private state
 * flows and exposed read-only for RefundSubmitter to put into its navigation bundle. The account
 * label combines the loading flag with the selected account, and refundEvents is left internal so
 * RefundSubmitter can emit completion events to the screen.
 */
package app.refund
import app.adapter.createDiffListManager
import jalvitro.mobile.R

import androidx.lifecycle.viewModelScope
import analysis.error.AuthError2
import app.common.LocalizedStringResolver
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.ui.AppViewModel
import app.usecase.RefundAccountsUseCase
import app.usecase.RefundInfoUseCase
import app.usecase.RequestRefundUseCase
import jalvitro.mobile.domain.model.network.selsadex.RefundAccounts
import jalvitro.mobile.domain.model.network.selsadex.RefundInfo
import jalvitro.mobile.domain.model.template.BankAccountTemplate
import jalvitro.mobile.domain.model.template.SelsaDexRefundTemplate
import jalvitro.mobile.model.component.TitleBarModel
import java.text.NumberFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.targets.TermsCellModel

class RefundViewModel(
    private val getRefundsInfoUseCase: RefundInfoUseCase,
    private val getRefundAccountUseCase: RefundAccountsUseCase,
    internal val requestRefundUseCase: RequestRefundUseCase,
    val resourceManager: LocalizedStringResolver
) : AppViewModel() {

    /**
     * The back arrow is wired to navigateBack once, when the view model is created.
     */
    val titleBarModel = TitleBarModel().also { model ->
        model.init(title = resourceManager.getString(R.string.ys_cash_refund_request))
        model.setOnBackEvent(::navigateBack)
    }


    /**
     * Six fixed guide lines, each resolved through resourceManager when the view model is built.
     */
    val accountItems = createDiffListManager(
        ItemDiffCallback(),
        listOf(
            R.string.refund_guide_item_1,
            R.string.refund_guide_item_2,
            R.string.refund_guide_item_3,
            R.string.refund_guide_item_4,
            R.string.refund_guide_item_5,
            R.string.refund_guide_item_6
        ).map { TermsCellModel(resourceManager.getString(it)) },
        null
    )
    val isLoading = MutableStateFlow(false)
    val loading = isLoading.asStateFlow()
    val selectedAccount = MutableStateFlow<BankAccountTemplate?>(null)
    /**
     * Started eagerly with an empty string, so the label is "" until combine emits its first
     * value.
     */
    val accountLabel = combine(
        isLoading,
        selectedAccount,
    ) { loading, account ->
        if (loading) {
            val prefix = account?.bank?.name ?: ""
            var middle = account?.account ?: ""
            // Mask the middle digits of the account number
            if (middle.length >= 8) {
                middle = middle.substring(0, 3) +
                        "*".repeat(middle.length - 7) +
                        middle.substring(middle.length - 4)
            }
            // A missing bank name still leaves the separating space at the front of the label.
            prefix + " " + middle
        } else {
            resourceManager.getString(R.string.refund_add_bankaccount)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // The refund amount
    private val refundAmount = MutableStateFlow("")
    val refundAmountFlow = refundAmount.asStateFlow()

    // The refund fee
    private val refundFee = MutableStateFlow("")
    val refundFeeFlow = refundFee.asStateFlow()

    // The expected refund amount
    private val refundExpected = MutableStateFlow("")
    val refundExpectedFlow = refundExpected.asStateFlow()

    val isExpectedCashZero = MutableStateFlow(false)

    /**
     * Has no replay, so completion events emitted while nothing is collecting are not delivered
     * later.
     */
    internal val refundEvents = MutableSharedFlow<Unit>()
    val refundEventsFlow = refundEvents.asSharedFlow()

    init {
        loadData()
    }

    /** Loads both requests again, as construction does (ViewActionHandler kind 26). */
    fun refresh() = loadData()

    /**
     * Each call starts both requests again without cancelling any that are still running.
     */
    fun loadData() {
        viewModelScope.launch {
            getRefundAccountUseCase.getRefundAccounts().map { it as RefundAccounts.RS }
                .onSuccess {
                    // An empty account list leaves isLoading false and selectedAccount null, so
                    // the label keeps asking the user to add an account.
                    if (it.payload.bankAccounts.isNotEmpty()) {
                        isLoading.value = true
                        selectedAccount.value = it.payload.bankAccounts.first()
                    }
                }
                .onFailure {
                    showOneButtonDialog(
                        message = (it as? AuthError2)?.details,
                        onConfirm = ::goHomeRoot
                    )
                }
        }

        viewModelScope.launch {
            // A failure here shows a blocking dialog whose OK returns to the home root, so the
            // empty amounts are never submitted.
            getRefundsInfoUseCase.getRefundInfo().map { it as RefundInfo.RS }
                .onSuccess {
                    refundAmount.value =
                        formatAmount(amount = it.payload.selsaDexRefund.refundableSelsaDex)
                    // The raw fee and its formatted text are both passed on, so the prefix can
                    // depend on the numeric fee.
                    refundFee.value = SelsaDexRefundTemplate.formatFeePrefix(
                        it.payload.selsaDexRefund.refundFee,
                        formatAmount(amount = it.payload.selsaDexRefund.refundFee)
                    )
                    refundExpected.value =
                        formatAmount(amount = it.payload.selsaDexRefund.refundExpectSelsaDex)
                    // True only when the expected amount is exactly zero.
                    isExpectedCashZero.value =
                        it.payload.selsaDexRefund.refundExpectSelsaDex == 0
                }
                .onFailure {
                    it.printStackTrace()
                    showOneButtonDialog(
                        message = (it as? AuthError2)?.details,
                        onConfirm = ::goHomeRoot
                    )
                }
        }
    }


    /**
     * Navigates either to change or add a bank account.
     *
     * @param isRegister True if registering a new account, false for changing an existing one.
     */
    fun navigateToBankAccount(isRegister: Boolean) {
        // extra_bank_id is null when no account has been selected.
        EventBus.post(
            MoveAction(
                R.id.bankAccountFragment,
                BundleFactory.of(
                    "extra_is_register" to isRegister,
                    "extra_bank_id" to selectedAccount.value?.id
                )
            )
        )
    }

    /**
     * Shows a confirmation dialog for account change before proceeding.
     *
     * The [onOkEvent] navigates to the bank account change flow.
     */
    fun showConfirmDialog() {
        // Cancel closes the dialog and does nothing else; only confirm continues to the change
        // flow, calling navigateToBankAccount with false.
        showTwoButtonDialog(
            message = resourceManager.getString(R.string.refund_guide_change_bankaccount_confirm_message),
            confirm = resourceManager.getString(R.string.action_change),
            cancel = resourceManager.getString(R.string.message_btn_cancel),
            onConfirm = { navigateToBankAccount(false) }
        )
    }


    /**
     * Groups digits with the default locale's number format before inserting them into
     * common_won_format; for example, 12345 becomes "12,345" in an English locale.
     */
    private fun formatAmount(amount: Int): String {
        return resourceManager.getString(
            R.string.common_won_format,
            NumberFormat.getNumberInstance().format(amount)
        )
    }

}
