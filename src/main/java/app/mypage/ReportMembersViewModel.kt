package app.mypage

import jalvitro.mobile.domain.attribution.AttributionKeys
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.list.ItemListController
import app.ui.AppViewModel
import app.usecase.BrowserRepositoryUseCase
import app.usecase.BrowserUseCase
import app.usecase.ReservationUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.my.MemberReport
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.launch

class ReportMembersViewModel(
    appContext: Context,
    val reportMembersUseCase: BrowserRepositoryUseCase,
    val reportMembersNextUseCase: BrowserUseCase,
    val deleteReportMembersUseCase: ReservationUseCase,
    val resourceManager: LocalizedStringResolver
) : AppViewModel() {

   /**
    * Non-null with no initializer, so the init block must assign it before the constructor
    * finishes.
    */
   var reportRequest: MemberReport.RQ

    val titleBarModel =
        TitleBarModel().apply {
            init(title = resourceManager.getString(R.string.register_blocked_member_dontknow))
        }

    val contentList = ItemListController()
    init {
        // Set to a request with a null argument before the loader is launched, so the field
        // already holds a value when the loader starts.
        reportRequest = MemberReport.RQ(null)
        viewModelScope.launch {
           MemberReportLoader(this@ReportMembersViewModel)()
        }
    }

    /**
     * Does not check whether the list is empty or already holds this card; each call appends
     * another one.
     */
    fun addEmptyContentCard() {
        contentList.items.add(
            EmptyContentCard(resourceManager.getString(R.string.alert_no_reported_members)),
        )
    }

    /** The paging request under the name the loader uses. */
    var request: MemberReport.RQ
        get() = reportRequest
        set(value) { reportRequest = value }

    /** The list under the name the loader and the deleter use. */
    val listController: ItemListController get() = contentList

    /** Shows the no-reported-members card. */
    fun showEmptyState() = addEmptyContentCard()

    /** The string resources, as the block-list actions read them (ActionDispatcher kind 20). */
    val strings: LocalizedStringResolver get() = resourceManager

    /**
     * Logs [key] (ActionDispatcher kind 20, ClickActionLambda kind 13): [isBrazeEvent] false leaves
     * Braze out, [isForced] as in MyPageViewModel.logEvent.
     */
    fun logEvent(key: AttributionKeys, isForced: Boolean = false, isBrazeEvent: Boolean = true) =
        trackEvent(key, null, null, isBrazeEvent, isForced)

    /** A block row's more button (BlockCard): logs the click and asks to confirm the unblock (ActionDispatcher kind 20). */
    fun onClickMore(card: app.my.card.BlockCard) {
        app.devtools.ActionDispatcher(1, this, ReportMembersViewModel::class.java, "onClickMore",
            "onClickMore(Lapp/my/card/BlockCard;)V", 0, 20).invoke(card)
    }
}
