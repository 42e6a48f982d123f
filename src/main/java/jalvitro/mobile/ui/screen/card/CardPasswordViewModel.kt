/*
 * Drives a password keypad screen from navigation arguments, which set the view type (and with it
 * the title and guide text) and whether the skip checkbox starts checked. The keypad is a shuffled
 * set of digit keys with a reset key at the end. Key presses append digits to passwordInput, and a
 * reset rebuilds the keypad in a new order and empties the input. Properties initialise in
 * declaration order, so passwordViewType must stay above titleBarModel and guideText, and
 * keypadItems must stay above the init block.
 */
package jalvitro.mobile.ui.screen.card

import app.usecase.RequestCardSecretUseCase
import Fa.RequestOrderUseCase
import Fa.RequestVerifySecretUseCase
import Hc.CalendarSelectionHelper
import Ib.PasswordViewType
import Vc.BalloonHolder
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.OrderPaymentType
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.util.Collections
import resource.ResourceManager
import vb.KeypadItem

class CardPasswordViewModel(
    private val requestCardSecretUseCase: RequestCardSecretUseCase,
    private val requestVerifySecretUseCase: RequestVerifySecretUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val requestOrderUseCase: RequestOrderUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel(), CompoundButton.OnCheckedChangeListener {

    val passwordInput = MutableLiveData("")

    private var selectedIndex = 0
    private val passwordViewTypeArg: PasswordViewType? = savedStateHandle["passwordViewType"]
    /**
     * A missing "passwordViewType" argument means CREATE. These keys match the bundle that
     * PaymentMethodViewModel.navigateToPassword builds.
     */
    private var passwordViewType: PasswordViewType = savedStateHandle["passwordViewType"] ?: PasswordViewType.CREATE
    private val passwordSkipYn: Boolean? = savedStateHandle["passwordSkipYn"]
    private val paymentType: OrderPaymentType? = savedStateHandle["paymentType"]
    /**
     * Defaults to -1 when no "orderId" argument was passed.
     */
    private val orderId: Long = savedStateHandle["orderId"] ?: -1L

    val titleBarModel : TitleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(passwordViewType.stringResId)
        )
    }
    val passwordMask = MutableLiveData("")
    val passwordConfirm = MutableLiveData("")
    val keypadVisible = MutableLiveData(true)

    private val keypadItems = BalloonHolder()
    private fun shuffleKeypad() {
        // Builds eleven keys, 0 through 10, in random order; key 10 is the blank key that
        // onKeypadPressed ignores.
        val randomDigits = (0..10).toMutableList().apply { Collections.shuffle(this) }
        keypadItems.items.addAll(randomDigits.map { digit ->
            KeypadItem(digit, digit.toString()) { onKeypadPressed(it) }
        })
        // The reset key is appended after the shuffled keys, so it is always last in the list.
        keypadItems.items.add(
            KeypadItem(11, "11") {
                resetPassword()
            },
        )
        keypadItems.refresh()
    }

    val skipChecked = MutableLiveData(false)

    val guideText = MutableLiveData<String>().apply {
        // VERIFY gets its own guide text, while CONFIRM, CREATE and UPDATE share one.
        value = when (passwordViewType) {
            PasswordViewType.CONFIRM ->
                resourceManager.getString(R.string.password_guide_title_4_6)

            PasswordViewType.VERIFY ->
                resourceManager.getString(R.string.password_guide_title_confirm)

            PasswordViewType.CREATE,
            PasswordViewType.UPDATE,
                ->
                resourceManager.getString(R.string.password_guide_title_4_6)
        }
    }

    val uiEvents = CalendarSelectionHelper()
    val events : CalendarSelectionHelper = uiEvents

    fun resetPassword() {
        // Clearing first matters because shuffleKeypad only appends; without it the old keys would
        // stay next to the new ones.
        keypadItems.items.clear()
        shuffleKeypad()
        passwordInput.value = ""
    }

    private fun onKeypadPressed(number: Int){
        val password = passwordInput.value ?: return
        // Key 10 is the keypad's blank key and adds nothing.
        if (number == 10) return
        // Appends the digit's text, so "12" plus key 3 gives "123".
        passwordInput.value = password.plus(number)
    }


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the skip-password checkbox is handled; a null view or any other id falls through
        // with no change.
        when(buttonView?.id) {
            R.id.cb_skip_password -> {
                skipChecked.value = isChecked
            }
        }
    }

    init {
        shuffleKeypad()


        // Mirrors the "passwordSkipYn" argument and treats a missing value as unchecked.
        skipChecked.value = passwordSkipYn
            ?: false


    }
}
