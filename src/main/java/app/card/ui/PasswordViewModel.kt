/*
 * Holds the state of a keypad password screen. The step, skip flag, payment type and order id are
 * read once from SavedStateHandle, and the step picks the title and description. The keypad is an
 * ItemListController filled with eleven shuffled number cells plus one extra cell, and reset
 * rebuilds it. The agree checkbox feeds agreeChecked through onCheckedChanged, and completion is
 * signalled through the throttled passwordEvent.
 */
package app.card.ui

import jalvitro.mobile.R
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.list.ItemListController
import app.my.card.ListCellState
import app.card.ui.CellHandler as MenuHeaderItem
import app.ui.AppViewModel
import app.usecase.OrderPaymentCall
import app.usecase.RequestCardSecretUseCase
import app.usecase.VerifySecretUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.OrderPaymentType
import jalvitro.mobile.model.component.TitleBarModel

class PasswordViewModel(
    val requestCardSecretUseCase: RequestCardSecretUseCase,
    val requestVerifySecretUseCase: VerifySecretUseCase,
    val savedStateHandle: SavedStateHandle,
    val requestOrderUseCase: OrderPaymentCall,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) :
    AppViewModel(), CompoundButton.OnCheckedChangeListener {
    val inputText = MutableLiveData<String>("")
    /**
     * initialViewType keeps the saved value, which may be null. passwordViewType falls back to
     * CREATE and is a var, so the two can differ.
     */
    val initialViewType =
        savedStateHandle.get<AccountVerificationStep>("passwordViewType")
    var passwordViewType: AccountVerificationStep =
        savedStateHandle.get<AccountVerificationStep>("passwordViewType")
            ?: AccountVerificationStep.CREATE
    val passwordSkipYn: Boolean? =
        savedStateHandle.get<Boolean>("passwordSkipYn")
    val paymentType: OrderPaymentType? =
        savedStateHandle.get<OrderPaymentType>("paymentType")
    /**
     * -1 is stored when no order id was passed.
     */
    val orderId: Long =
        savedStateHandle.get<Long>("orderId") ?: -1L

    /**
     * The title is resolved once, from the step at construction time; later changes to
     * passwordViewType do not update it.
     */
    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(passwordViewType.stringResId)
        )
    }
    val cardNumberText = MutableLiveData<String>("")
    val confirmText = MutableLiveData<String>("")
    val nextButtonEnabled = MutableLiveData<Boolean>(true)
    val selectionAdapter = ItemListController()

    val agreeChecked = MutableLiveData<Boolean>(false)

    var selectedPosition = 0
    val descriptionText = MutableLiveData<String>()

    private val _passwordEvent = ThrottledLiveData<Any>()

    /** One-shot pay result web URL: set, then cleared to null at once. */
    val events = MutableLiveData<String?>()

    /** Closes the password screen. */
    fun closeScreen() = finish()

    fun showSnackbar(resId: Int) = showSnackbarResource(resId)
    val passwordEvent = _passwordEvent

    /**
     * Signals the screen that the card step is done (after the register-quest snackbar).
     * CardPasswordFragment closes with the step as its result (card.CardInfoUIEvent.CompleteClick).
     */
    fun emitEvents() {
        // The event reads passwordViewType at call time, so it carries the current step rather
        // than initialViewType.
        _passwordEvent.value = card.CardInfoUIEvent.CompleteClick(passwordViewType)
    }

    /**
     * Finishes the card step once the password check passed (ActionCallback kind 13, after the
     * register-quest snackbar): the order's payment result is requested ([payResult]) and
     * [callback] runs when it succeeds.
     */
    suspend fun finishCardRegistration(callback: CardScreenAction) {
        payResult(this) { callback.invoke() }
    }

    fun reset() {
        // Clearing first matters because buildSelectionItems appends rather than replaces; without
        // it each reset would add twelve more cells.
        selectionAdapter.items.clear()
        buildSelectionItems()
        inputText.value = ""
    }

    init {
        buildSelectionItems()
        // A missing passwordSkipYn leaves the box unchecked.
        agreeChecked.value = passwordSkipYn ?: false

        // Every step except PIN resolves bs_012, and PIN alone uses bs_015. The when expression
        // has no else, so a new AccountVerificationStep value will not compile until it gets a
        // branch here.
        val descriptionString = when (passwordViewType) {
            AccountVerificationStep.EMAIL -> {
                resourceManager.getString(R.string.bs_012)
            }

            AccountVerificationStep.PIN -> {
                resourceManager.getString(R.string.bs_015)
            }

            AccountVerificationStep.CREATE, AccountVerificationStep.VERIFY -> {
                resourceManager.getString(R.string.bs_012)
            }

            // The web verification and the password update are verify/create steps as well.
            AccountVerificationStep.VERIFY_WEB, AccountVerificationStep.UPDATE -> {
                resourceManager.getString(R.string.bs_012)
            }

        }
        descriptionText.value = descriptionString

    }


    // Shuffled keypad digits 0..10 followed by the extra key with id 11
    fun buildSelectionItems() {
        // Each call produces a new random order, so the layout differs at init and after every
        // reset. The number cells use CellHandler index 0, and the final cell uses index 1.
        val numbers = (0..10).shuffled()
        val items = numbers.map { number ->
            ListCellState(
                number,
                number.toString(),
                MenuHeaderItem(this, 0)
            )
        }
        val undoItem = ListCellState(
            11, "11", MenuHeaderItem(this, 1)
        )
        selectionAdapter.run {
            this.items.addAll(items)
            this.items.add(undoItem)
            // refresh runs once, after both additions, so the list is redrawn with the full set of
            // twelve cells.
            refresh()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only method_1_checkbox is handled; changes from any other button, or from a null one,
        // are ignored.
        when (buttonView?.id) {
            R.id.method_1_checkbox -> {
                agreeChecked.value = isChecked
            }
        }
    }

}
