/*
 * Backs the password setup step for a payment card. loadData starts coroutines for
 * loadPaymentCards and updateEasyCardPoints. The screen binding reads the card template, the
 * skip-password switch and the register texts. requestPassword uses the first payment card's
 * hasSecret flag to decide which password step to open. It then navigates through EventBus,
 * putting the step and skip flag in the bundle. Title bar back and close both finish the whole
 * flow.
 */
package app.card.ui

import app.ui.logAttributionEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction as NavigationAction
import app.flow.FlowFactory
import app.flow.StateHolder
import app.remoteconfig.ApplicationStateManager
import app.ui.AppViewModel
import app.usecase.CardDeleteCall
import app.usecase.CardSecretUseCase
import app.usecase.MyCardUseCase
import app.usecase.QuestSystemCardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.PaymentCardTemplate
import jalvitro.mobile.model.component.TitleBarModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordSetupViewModel @Inject constructor(
    val getMyCardUseCase: MyCardUseCase,
    val getHasQuestSystemCardUseCase: QuestSystemCardUseCase,
    val deleteCardUseCase: CardDeleteCall,
    val deleteSkipSecretUseCase: CardSecretUseCase,
    val appState: ApplicationStateManager,
    val resourceManager: LocalizedStringResolver
) : AppViewModel() {
    internal val resourceProvider get() = resourceManager

    val titleBarModel = TitleBarModel().apply {
        init(titleText = resourceManager.getString(2132019211))
        onBackEvent = { close() }
    }

    val firstInput = MutableLiveData<Boolean?>()

    internal val cardTemplate = MutableLiveData<PaymentCardTemplate?>()
    internal val passwordSkipYn = MutableLiveData(false)

    /**
     * All four register texts start as empty strings until something updates the flow that state
     * wraps.
     */
    internal val mutableState = FlowFactory.create(
        RegisterCardState(
            registerCardTitle = "",
            registerCardSubTitle = "",
            notExistPasswordTitle = "",
            notExistPasswordSubTitle = ""
        )
    )
    val state: StateHolder<RegisterCardState> = StateHolder(mutableState)

    // The payment-card screen's names (PaymentCardBindingImpl): whether the card load succeeded
    // (null before it ends), the skip-password switch and the register texts.
    val verifyState get() = firstInput
    val switchState get() = passwordSkipYn
    val registerState get() = state

    /** What the payment methods screen posts back to itself (jalvitro.mobile.ui.screen.card.sideEffect). */
    internal val sideEffects = kotlinx.coroutines.channels.Channel<jalvitro.mobile.ui.screen.card.PaymentMethodsSideEffect>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    /**
     * The two launches are independent: neither waits for the other, and they may finish in either
     * order.
     */
    fun loadData() {
        viewModelScope.launch { loadPaymentCards() }
        viewModelScope.launch { updateEasyCardPoints() }
    }

    fun requestPassword(skipYn: Boolean, passwordViewType: AccountVerificationStep) {
        if (passwordViewType == AccountVerificationStep.UPDATE) logAttributionEvent(AttributionKeys.MY_ModifyCreditCardPasswordClick, null, null, false)
        // VERIFY always sends true as the skip flag; every other step sends the switch's current
        // value, which is typed Boolean? and is passed on as is.
        val skipSecretYn = if (passwordViewType == AccountVerificationStep.VERIFY) true else passwordSkipYn.value
        // With no template loaded, firstCard is null and the requested step is used unchanged.
        val firstCard = cardTemplate.value?.paymentCards?.get(0)
        // A first card whose hasSecret is exactly false has no password yet, so the screen opens
        // as CREATE whatever step was asked for; a null hasSecret falls to the else branch. For
        // example, requestPassword(false, UPDATE) for such a card logs the modify-click event and
        // opens CREATE.
        if (firstCard != null && firstCard.hasSecret == false) {
            // When the caller asks to skip, the switch is turned back off and a two-button dialog
            // is shown. Only its cancel action opens the CREATE screen, because no onConfirm is
            // passed.
            if (skipYn) {
                passwordSkipYn.value = false
                showTwoButtonDialog(
                    message = resourceManager.getString(2132017383),
                    cancel = resourceManager.getString(2132017384),
                    confirm = resourceManager.getString(2132017534),
                    onCancel = {
                        openPasswordScreen(
                            skipSecretYn,
                            AccountVerificationStep.CREATE
                        )
                    }
                )
                return
            } else {
                openPasswordScreen(skipSecretYn, AccountVerificationStep.CREATE)
            }
        } else {
            openPasswordScreen(skipSecretYn, passwordViewType)
        }
    }

    /** Leaves the whole password setup flow (title bar back). */
    fun close() = finish()

    fun showSnackbar(resId: Int) = showSnackbarResource(resId)

    private fun openPasswordScreen(skipSecretYn: Boolean?, nextPasswordViewType: AccountVerificationStep) {
        EventBus.post(
            NavigationAction(
                actionId = R.id.action_setupPasswordFragment_to_passwordFragment,
                bundle = BundleFactory.bundle("passwordViewType" to nextPasswordViewType, "passwordSkipYn" to skipSecretYn)
            )
        )
    }
}
