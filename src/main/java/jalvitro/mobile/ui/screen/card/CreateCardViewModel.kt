/*
 * Backs a multi-step form that either registers or changes a card. The view type from the
 * navigation arguments decides create mode, which picks the title and subtitle text. The current
 * step and the five input holders are each added as sources of combinedState around one shared
 * InputChangeObserver, so a change to any of them arrives at one place. resetInputs clears the
 * later password and confirmation fields and moves to a given step.
 */
package jalvitro.mobile.ui.screen.card

import A1.ObserverAdapter
import E2.CombineObserver
import Ec.SubmitAction
import Fa.CreateCardUseCase
import Fa.UpdateCardUseCase
import Fa.ValidateInputUseCase
import Hc.CalendarSelectionHelper
import app.card.ui.CardViewType
import Ib.InputChangeObserver
import Ib.ResetEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.R
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import na.InputFieldHolder
import resource.ResourceManager

class CreateCardViewModel(
    private val createCardUseCase: CreateCardUseCase,
    private val updateCardUseCase: UpdateCardUseCase,
    private val validateUseCase: ValidateInputUseCase,
    resourceManager: ResourceManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val cardViewType: CardViewType =
        savedStateHandle["cardViewType"] ?: CardViewType.CREATE

    /**
     * Computed on every read: CREATE and WEB_CREATE count as create mode, and any other type
     * counts as a change.
     */
    val isCreateMode: Boolean
        get() = cardViewType == CardViewType.CREATE || cardViewType == CardViewType.WEB_CREATE

    /**
     * cardViewType must stay declared above this, because the title is chosen from isCreateMode
     * during construction.
     */
    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(
            title = if (isCreateMode)
                resourceManager.getString(R.string.card_register_title_regist)
            else
                resourceManager.getString(R.string.card_register_title_change)
        )
    }

    val subtitle = if (isCreateMode) {
        resourceManager.getString(R.string.card_register_guide_regist)
    } else {
        resourceManager.getString(R.string.card_register_guide_change)
    }

    // Input state for each step
    val currentStep = MutableLiveData(0)
    val firstInput = InputFieldHolder<InputModel>().apply { initValue(InputModel()) }
    val secondInput = InputFieldHolder<InputModel>().apply { initValue(InputModel()) }
    val thirdInput = InputFieldHolder<InputModel>().apply { initValue(InputModel()) }
    val fourthInput = InputFieldHolder<InputModel>().apply { initValue(InputModel()) }
    val fifthInput = InputFieldHolder<InputModel>().apply { initValue(InputModel()) }
    val resetEvent = CalendarSelectionHelper()
    val combinedState = MediatorLiveData<Any>()

    // Individual input values
    val numberText = MutableLiveData("")
    val passwordText = MutableLiveData("")
    val expiryText = MutableLiveData("")
    val birthText = MutableLiveData("")
    val confirmText = MutableLiveData("")

    init {
        val sources = arrayOf<LiveData<*>>(
            currentStep,
            firstInput, secondInput, thirdInput,
            fourthInput, fifthInput,
        )
        val onChanged = InputChangeObserver(this, 0)
        // MediatorLiveData forwards source changes only while combinedState itself has an active
        // observer.
        for (i in sources.indices) {
            // Each source gets its own wrapper built around combinedState and the single onChanged
            // instance.
            combinedState.addSource(sources[i], ObserverAdapter(8, CombineObserver(1, combinedState, onChanged)))
        }
    }

    /**
     * Clears only the password and confirmation text and the fourth and fifth inputs; the number,
     * expiry and birth text and the first three inputs keep their values.
     */
    fun resetInputs(step: Int) {
        passwordText.value = ""
        fourthInput.value?.clear()
        confirmText.value = ""
        fifthInput.value?.clear()
        resetEvent.value = ResetEvent
        // The step is set last, so observers of the step see the fields already cleared and the
        // reset event already posted.
        currentStep.value = step
    }

    val eventHandler = SubmitAction(6, this)
}
