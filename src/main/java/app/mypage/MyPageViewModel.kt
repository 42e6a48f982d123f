package app.mypage
import jalvitro.mobile.R

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.devtools.ActionRunner
import app.devtools.ActionDispatcher
import app.ui.actions.ReviewCallbackFunction
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties
import app.callback.UserCallback
import app.common.LocalizedStringResolver
import app.list.ItemListController
import app.my.card.ByeCheckCell
import app.observer.ObserverAdapter
import app.ui.AppViewModel
import app.usecase.CodesRequest
import app.usecase.FetchMemberSummaryUseCase
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch

class MyPageViewModel(
    val appContext: Context,
    val codesAllUseCase: CodesRequest,
    val getSummaryUseCase: FetchMemberSummaryUseCase,
    val resourceManager: LocalizedStringResolver
) : AppViewModel() {

    val titleBar = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.my_sns_leave))
    }

    val checkableItems = ItemListController()
    val items = ItemListController()
    val isBusy = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val pointsLabel = MutableLiveData("")
    val couponsLabel = MutableLiveData("")
    /** Set once the user types into a reason's text box. */
    val inputChanged = MutableLiveData(false)
    /** Set on every tap on a reason cell: the first of the flags the continue state merges. */
    val isReasonSelected get() = isBusy

    /** Tap on a reason cell: logs the reason and flips its check state (ActionDispatcher kind 21). */
    val onCheckItem = ActionDispatcher(1, this, MyPageViewModel::class.java, "onCheckItem",
        "onCheckItem(Lapp/my/card/ByeCheckCell;)V", 0, 21)

    /** Text typed into a reason's box (ReviewCallbackFunction kind 6). */
    val textWatcher = ReviewCallbackFunction(2, this, MyPageViewModel::class.java, "textWatcher",
        "textWatcher(Lapp/my/card/ByeCheckCell;Ljava/lang/CharSequence;)V", 0, 6)

    /** Logs [key] with [property]; [isForced] sends it at once. */
    fun logEvent(key: AttributionKeys, property: AttributionProperties? = null, isForced: Boolean = false) {
        trackEvent(key, property, null, true, isForced)
    }

    /**
     * Both loads run concurrently on viewModelScope and are cancelled with it.
     */
    init {
        viewModelScope.launch { LoadResignReasonsJob(this@MyPageViewModel).run() }
        viewModelScope.launch { SummaryLoader(this@MyPageViewModel).load() }
    }

    /**
     * Init blocks and properties run in textual order. The init below reads isEnabled, so this
     * must stay above it.
     */
    val isEnabled = MutableLiveData(false)
    val mergedState: MediatorLiveData<Any>

    init {
        // Re-evaluate the merged state whenever any of the flags changes
        val mediator = MediatorLiveData<Any>()
        val targets = arrayOf(isBusy, isRefreshing, isEnabled)
        val controller = ActionRunner(this, mediator)
        for (t in targets) {
            // Any of the three flags changing notifies the mediator.
            mediator.addSource(t, ObserverAdapter(12, UserCallback(10, mediator, controller)))
        }
        mergedState = mediator
    }

    /** Closes the withdraw screen. */
    fun finishScreen() = finish()

    /**
     * Only cells whose isCheck value is true are returned. A null value counts as unchecked. Every
     * item must be a ByeCheckCell or the cast throws.
     */
    fun getCheckedItems(): ArrayList<Any> {
        val list = arrayListOf<Any>()
        for (item in checkableItems.items) {
            if ((item as ByeCheckCell).item.isCheck.value == true) list.add(item)
        }
        return list
    }
}
