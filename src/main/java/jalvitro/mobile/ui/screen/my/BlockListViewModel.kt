/*
 * Holds the state for a screen that lists blocked members: a title bar with a localized title, a
 * holder for its cards, and a member report request. Loading is handed to BlockListLoadCoroutine.
 * It is launched once in viewModelScope at construction and receives this view model, which gives
 * it access to the use cases, cardList and reportRequest.
 */
package jalvitro.mobile.ui.screen.my

import Fa.DeleteReportMembersUseCase
import Fa.ReportMembersNextUseCase
import app.usecase.ReportMembersUseCase
import Vc.BalloonHolder
import android.content.Context
import androidx.lifecycle.viewModelScope
import ec.BlockListLoadCoroutine
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.my.MemberReport
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.launch
import resource.ResourceManager

class BlockListViewModel(
    appContext: Context,
    val reportMembersUseCase: ReportMembersUseCase,
    val reportMembersNextUseCase: ReportMembersNextUseCase,
    val deleteReportMembersUseCase: DeleteReportMembersUseCase,
    val resourceManager: ResourceManager
) : BaseViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.block_member_list_title)
        )
    }
    val cardList = BalloonHolder()
    /**
     * Declared var, so code holding this view model can put a new request in its place; the first
     * one is built with a null argument.
     */
    var reportRequest: MemberReport.RQ = MemberReport.RQ(null)

    init {
        viewModelScope.launch(block = BlockListLoadCoroutine(this))
    }

    // Adds the card shown when the block list is empty.
    private fun addEmptyContentCard() {
        cardList.items.add(
            EmptyContentCard(
                resourceManager.getString(R.string.block_member_list_no_data)
            )
        )
    }

}
