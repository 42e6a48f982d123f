/*
 * Manages the payment method screen. It loads card data and the skip-secret setting in two
 * coroutines and exposes card info as a read-only flow over private state. It also routes password
 * requests: onPasswordRequest looks at the first registered card and the requested view type, then
 * either shows a confirmation dialog or navigates through the companion navigateToPassword.
 */
package jalvitro.mobile.ui.screen.card

import app.remoteconfig.ApplicationStateManager as AppState
import Aa.DialogAction
import Cb.BackAction
import Fa.DeleteCardUseCase
import Fa.DeleteSkipSecretUseCase
import Fa.GetHasQuestSystemCardUseCase
import Fa.GetMyCardUseCase
import Ib.CardInfo
import Ib.LoadCardsBlock
import Ib.LoadSkipSecretBlock
import Ib.PasswordViewType
import Ke.launch
import androidx.compose.runtime.MutableState
import flow.ReadOnlyStateFlow
import flow.StateFlowFactory
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.PaymentCardTemplate
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import ha.NavigationController
import ha.NavigationRequest
import resource.ResourceManager

class PaymentMethodViewModel(
    private val getMyCardUseCase: GetMyCardUseCase,
    private val getHasQuestSystemCardUseCase: GetHasQuestSystemCardUseCase,
    private val deleteCardUseCase: DeleteCardUseCase,
    private val deleteSkipSecretUseCase: DeleteSkipSecretUseCase,
    private val appState: AppState,
    private val resourceManager: ResourceManager,
) : BaseViewModel() {

    val titleBarModel : TitleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.payment_method_title)
        )
        setOnBackEvent(BackAction(9, this@PaymentMethodViewModel))
    }

    val hasQuestCardState = MutableLiveData<Boolean>()
    val paymentCardTemplate = MutableLiveData<PaymentCardTemplate?>()
    private val skipSecretState = MutableLiveData(false)

    /**
     * Starts with empty strings, so the read-only cardInfo has a value before any data is loaded.
     */
    private val cardInfoState: MutableState<CardInfo> = StateFlowFactory.create(
        CardInfo(
            cardNo = "",
            bindingTime = "",
            paymentCardName = "",
            buttonText = "",
        )
    )
    val cardInfo: ReadOnlyStateFlow<CardInfo> = ReadOnlyStateFlow(
        cardInfoState
    )

    fun loadData(){
        // Both blocks run concurrently in viewModelScope, and neither waits for the other. They
        // are cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = LoadCardsBlock(this, null))
        viewModelScope.launch(block = LoadSkipSecretBlock(this, null))
    }

    fun onPasswordRequest(pay: Boolean, passwordViewType : PasswordViewType) {
        if(passwordViewType == PasswordViewType.UPDATE) { trackAttributionEvent(AttributionKeys.MY_ModifyCreditCardPasswordClick, isUnique = false) }

        // VERIFY always passes true; every other type passes the current skip-secret value.
        val passSkipYn = if(passwordViewType == PasswordViewType.VERIFY){ true }else{ skipSecretState.value }

        // Only an explicit false counts. With no template or no cards, the chain yields null and
        // the requested type is used as is.
        if(paymentCardTemplate.value?.paymentCards?.firstOrNull()?.hasSecret == false){
            if(pay){
                // passSkipYn was read before this reset, so the dialog action still carries the
                // earlier value.
                skipSecretState.value= false
                showConfirmDialog(
                    title = resourceManager.getString(R.string.guide_title),
                    subtitle = resourceManager.getString(R.string.payment_indivisual_password_guide_message),
                    positiveText = resourceManager.getString(R.string.log_out_title_yes),
                    action = DialogAction(8, passSkipYn),
                )
            }else{
                // When no secret is set and no payment is pending, the request becomes a CREATE,
                // whatever type was asked for.
                navigateToPassword(passwordSkipYn = passSkipYn, passwordViewType = PasswordViewType.CREATE)
            }
        }else{
            navigateToPassword(passwordSkipYn = passSkipYn, passwordViewType = passwordViewType)
        }
    }

    companion object {
        @JvmStatic
        fun navigateToPassword(passwordSkipYn: Boolean?, passwordViewType: PasswordViewType?) {
            NavigationController.instance.navigate(
                NavigationRequest(
                    R.id.card_password,
                    bundleOf(
                        "passwordViewType" to passwordViewType,
                        "passwordSkipYn" to passwordSkipYn,
                    ),
                )
            )
        }
    }
}
