package app.card.ui

import app.ui.actions.CallbackDispatcher
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.callback.UserCallback
import app.common.LocalizedStringResolver
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import app.input.ObservableLiveData
import app.imagepicker.ThrottledLiveData
import app.observer.ObserverAdapter as CallbackObserver
import app.card.ui.CardFormValidator as CardActions
import reservation.ClickActionDispatcher
import app.ui.AppViewModel
import app.usecase.CreateCardUseCase
import app.usecase.ScrapUseCase
import app.usecase.RawValidateUseCase

/**
 * Card form used both to register a new card and to update an existing one.
 */
class CardViewModel(
    val createCardUseCase: CreateCardUseCase,
    val updateCardUseCase: ScrapUseCase,
    val validateUseCase: RawValidateUseCase,
    resourceManager: LocalizedStringResolver,
    savedStateHandle: SavedStateHandle
) : AppViewModel() {
    /**
     * Falls back to CREATE when the argument is absent.
     */
    val cardViewType: CardViewType = savedStateHandle.get<CardViewType>("cardViewType") ?: CardViewType.CREATE

    val titleBarModel = TitleBarModel()

    /**
     * WEB_CREATE counts as create mode, so it uses the create title and the create endpoint.
     */
    val isCreateMode: Boolean
        get() = cardViewType == CardViewType.CREATE || cardViewType == CardViewType.WEB_CREATE

    val title: String

    /**
     * Clears the fields of both payment types, then sets the type last, so observers of
     * paymentType see the fields already cleared.
     */
    fun resetForPaymentType(type: Int) {
        birthDateText.value = ""
        personalIdInput.value?.clear()
        businessNumberText.value = ""
        businessNumberInput.value?.clear()
        navigationEvent.setValue(DefaultCardState.instance)
        paymentType.value = type
    }

    /**
     * 0 is a personal card (birthdate) and 1 a corporate card (business number), as saveCardJob
     * reads it.
     */
    @JvmField
    val paymentType: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField
    val cardNumberInput: ObservableLiveData<InputModel>
    @JvmField
    val expiryInput: ObservableLiveData<InputModel>
    @JvmField
    val passwordInput: ObservableLiveData<InputModel>
    @JvmField
    val personalIdInput: ObservableLiveData<InputModel>
    @JvmField
    val businessNumberInput: ObservableLiveData<InputModel>

    val navigationEvent = ThrottledLiveData<Any>()

    @JvmField
    val combinedState: MediatorLiveData<Any>

    val cardNumberText = MutableLiveData<String?>("")
    val cardNicknameText = MutableLiveData<String?>("")
    val holderNameText = MutableLiveData<String?>("")
    val cardExpiryText = MutableLiveData<String?>("")
    val cardPasswordText = MutableLiveData<String?>("")

    /** The birthdate as shown while typed ("1990.01.01"); CallbackDispatcher formats it. */
    val birthDateText = MutableLiveData<String?>("")

    /** The business number as shown while typed ("123-45-67890"); CallbackDispatcher formats it. */
    val businessNumberText = MutableLiveData<String?>("")

    /** The expiry text the card screen observes (same live data as [cardExpiryText]). */
    val expiryText get() = cardExpiryText

    /** The password text the card screen observes (same live data as [cardPasswordText]). */
    val passwordText get() = cardPasswordText

    val callBackInit = CallbackDispatcher(this, 21)

    /** The text handler the card-entry binding attaches to each input (the same dispatcher as [callBackInit]). */
    val backHandler: CallbackDispatcher get() = callBackInit

    /**
     * Runs after the property initializers declared above it, so paymentType and navigationEvent
     * already exist here.
     */
    init {
        titleBarModel.init(
            title = if (isCreateMode) {
                resourceManager.getString(2132017375)
            } else {
                resourceManager.getString(2132017373)
            }
        )
        titleBarModel.setOnBackEvent { close() }


        this.title = if (isCreateMode) {
            resourceManager.getString(2132017374)
        } else {
            resourceManager.getString(2132017372)
        }

        // Each input starts with an empty InputModel, so value is non-null from the start.
        this.cardNumberInput = ObservableLiveData<InputModel>().also { it.update(InputModel()) }
        this.expiryInput = ObservableLiveData<InputModel>().also { it.update(InputModel()) }
        this.passwordInput = ObservableLiveData<InputModel>().also { it.update(InputModel()) }
        this.personalIdInput = ObservableLiveData<InputModel>().also { it.update(InputModel()) }
        this.businessNumberInput = ObservableLiveData<InputModel>().also { it.update(InputModel()) }

        // Any change in one of the form fields notifies the combined state
        val u = MediatorLiveData<Any>()
        val onChanged = CardActions(this, 0)
        // All six form sources feed one mediator, so a change in any of them reaches the same
        // handler.
        for (s in listOf(paymentType, cardNumberInput, expiryInput, passwordInput, personalIdInput, businessNumberInput)) {
            u.addSource(s, CallbackObserver(12, UserCallback(10, u, onChanged)))
        }

        this.combinedState = u
    }

    /** The birthdate input of a personal card (the field the birthdate picker and its check use). */
    val birthDateInput: ObservableLiveData<InputModel> get() = personalIdInput

    /** The input whose value the birthdate check verifies. */
    val verifyInput: ObservableLiveData<InputModel> get() = personalIdInput

    /** Checks the birthdate [rq] with the server and marks [inputModel] COMPLETE or ERROR. */
    suspend fun registerCard(rq: String, inputModel: InputModel) = validateBirthdateJob(rq, inputModel)

    /** Closes the card screen (title bar back). */
    fun close() = finish()

    /** The combined input state as a flow (the screens bound to this VM rebind on each emission). */
    val state: kotlinx.coroutines.flow.Flow<Any?>
        get() = combinedState.asFlow()

    /** The navigation events ([navigationEvent], e.g. GoToPassword) as a flow; the clearing nulls are skipped. */
    val events: kotlinx.coroutines.flow.Flow<Any>
        get() = navigationEvent.asFlow().filterNotNull()
}
