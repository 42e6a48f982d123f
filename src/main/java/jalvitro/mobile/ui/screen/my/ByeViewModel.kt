/*
 * Backs a screen with a checklist and three agreement flags. Construction launches
 * ByeCodesLoadCoroutine and ByeAgreeLoadCoroutine, each given this view model, and wires
 * combinedState to the flags. getCheckedItems reads the check state of the entries in itemList.
 */
package jalvitro.mobile.ui.screen.my

import Fa.CodesAllUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import Vc.BalloonHolder
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ec.ByeAgreeLoadCoroutine
import ec.ByeCodesLoadCoroutine
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.launch
import resource.ResourceManager
import vb.ByeCheckItem

class ByeViewModel(
    val appContext: Context,
    val codesAllUseCase: CodesAllUseCase,
    val getSummaryUseCase: GetSummaryUseCase,
    val resourceManager: ResourceManager
) : BaseViewModel() {
    val titleBarModel : TitleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.bye_certify_title)
        )
    }
    val itemList = BalloonHolder()
    val selectedList = BalloonHolder()

    val agreeTerms = MutableLiveData(false)
    val agreePrivacy = MutableLiveData(false)
    /**
     * Assigned in init from the same MutableLiveData that is registered with the mediator, so
     * writes to it trigger a recomputation.
     */
    val agreeMarketing: MutableLiveData<Boolean>
    val combinedState: MediatorLiveData<Boolean>
    val inputCode = MutableLiveData("")
    val inputName = MutableLiveData("")

    init {
        viewModelScope.launch(block = ByeCodesLoadCoroutine(this))
        viewModelScope.launch(block = ByeAgreeLoadCoroutine(this))

        val liveData = MutableLiveData(false)
        agreeMarketing = liveData
        val observers = arrayOf(
            agreeTerms,
            agreePrivacy,
            liveData
        )
        val mediatorLiveData = MediatorLiveData<Boolean>()
        // Recomputes the combined state whenever one of the observed sources changes.
        val mediatorObserver: () -> Unit = {
            mediatorLiveData.value = agreeTerms.value == true &&
                    agreePrivacy.value == true &&
                    agreeMarketing.value == true
        }
        // Registers each flag as a mediator source, with the bound fixed at three for indices 0 to
        // 2. combinedState is true only when all three are true: terms and privacy true with
        // marketing false gives false, and a null value counts as not agreed.
        var i = 0
        do {
            val source = observers[i]
            mediatorLiveData.addSource(source) { mediatorObserver() }
            ++i
        } while (i < 3)
        combinedState = mediatorLiveData
    }

    /**
     * Builds a new list, in itemList order, of the entries whose isCheck value is true; false or
     * null is skipped. Every entry must be a ByeCheckItem because of the cast.
     */
    fun getCheckedItems(): ArrayList<ByeCheckItem> {
        var result = ArrayList<ByeCheckItem>()
        itemList.items.forEach {
            if ((it as ByeCheckItem).item.isCheck.value == true ) result.add(it)
        }
        return result
    }

}
