/*
 * Backs the refund account form. The form runs in register or modify mode, read from the
 * "extra_is_register" saved-state key, which defaults to true. The title bar and two label strings
 * are mapped from that flag and shared while subscribed; until the first mapping they show a blank
 * title bar or an empty string. The form also keeps the member's name from the login profile, the
 * chosen bank and an info message state. isSubmitEnabled follows only the bank choice. Submit and
 * dismiss signals are exposed as shared flows for the screen to collect.
 */
package jalvitro.mobile.ui.screen.refund.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import input.InputFieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.remoteconfig.UserSession as PreferenceStore
import resource.ResourceManager
import app.usecase.RequestRefundAccountUseCase
import app.usecase.UpdateRefundAccountUseCase

class AccountRefundViewModel(
    savedStateHandle: SavedStateHandle,
    preferenceManager: PreferenceStore,
    private val resourceManager: ResourceManager,
    private val requestRefundAccountUseCase: RequestRefundAccountUseCase,
    private val updateRefundAccountUseCase: UpdateRefundAccountUseCase
) : BaseViewModel() {

    private val savedStateHandle = savedStateHandle

    /**
     * Because this comes from getStateFlow, setting the key on the handle later re-emits it, and
     * every label derived below is updated.
     */
    private val isRegister: StateFlow<Boolean> = savedStateHandle.getStateFlow(
        "extra_is_register",
        true
    )

    /**
     * true maps to refund_refund_title and false to refund_refund_modify. A new TitleBarModel is
     * built for each emission rather than an existing one being changed.
     */
    val titleBarState: StateFlow<TitleBarModel> = isRegister
        .map { isRegister ->
            TitleBarModel().apply {
                init(
                    isShowBack = true,
                    isShowCloseBtn = false,
                    isShowHelpBtn = false,
                    title = resourceManager.getString(
                        if (isRegister) R.string.refund_refund_title else R.string.refund_refund_modify
                    ),
                    backgroundColor = R.color.white,
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = TitleBarModel()
        )

    /**
     * Register mode shows refund_bank_title and modify mode shows refund_refund_info_modify.
     */
    val bankNameState: StateFlow<String> = isRegister
        .map { isRegister ->
            resourceManager.getString(
                if (isRegister) R.string.refund_bank_title else R.string.refund_refund_info_modify
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val accountHolderState: StateFlow<String> = isRegister
        .map { isRegister ->
            resourceManager.getString(
                if (isRegister) R.string.refund_account_holder_title else R.string.refund_information
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * A missing profile or a null name both give "". The name is read once, at construction.
     */
    val memberName = MutableStateFlow(preferenceManager.getLoginProfile()?.name ?: "")

    /**
     * Stays null until a bank is picked. Null and blank values both keep submit disabled.
     */
    val selectedBank = MutableStateFlow<String?>(null)
    val selectedBankFlow: StateFlow<String?> = selectedBank.asStateFlow()

    val infoMessage = MutableStateFlow(
        InputFieldState(resourceManager.getString(2132017329))
    )
    val infoMessageFlow: StateFlow<InputFieldState> = infoMessage.asStateFlow()

    /**
     * No replay and no buffer: an emit with no collector is dropped, and with collectors it
     * suspends until they take it.
     */
    private val _submitEvents = MutableSharedFlow<Unit>()
    val submitEventsFlow = _submitEvents.asSharedFlow()

    /**
     * The info message is combined but its value is ignored, so its changes only recompute the
     * same answer. For example, bank "A" gives true, while " " or null gives false. Eager start
     * keeps the value current even with no subscriber.
     */
    val isSubmitEnabled: StateFlow<Boolean> = combine(
        selectedBankFlow,
        infoMessageFlow
    ) { bank, _ ->
        !bank.isNullOrBlank()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _dismissEvents = MutableSharedFlow<Unit>()
    val dismissEventsFlow = _dismissEvents.asSharedFlow()

}
