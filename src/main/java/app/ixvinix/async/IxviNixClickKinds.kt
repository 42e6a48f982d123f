package app.ixvinix.async

import androidx.lifecycle.viewModelScope
import app.remoteconfig.UserSession
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel
import kotlinx.coroutines.launch

/** The signed-in member's profile (as saved at login), read for the header card's nickname. */
fun UserSession.memberTemplate(): MemberTemplate? = getLoginProfile()

/**
 * Opens the analysis detail of [model]'s report: kind 0 is a skin-condition bar row, kind 1 the
 * analyses card itself. Both post the report on [IxviNixMainViewModel.analysisEvents], which the
 * screen collects to open the detail; a card without a report posts nothing.
 */
fun AnalysesDetailClick(viewModel: IxviNixMainViewModel, model: IxviNixMainUiModel, kind: Int): AnalysesDetailClick = {
    when (kind) {
        0, 1 -> viewModel.viewModelScope.launch { model.analysesReport?.let { viewModel.analysisEvents.emit(it) } }.let { }
        else -> Unit
    }
}

/**
 * Click callbacks handed to the skin-log main cards and dialogs:
 * 4 = analyses card "more" (the analyses timeline), 5 = recent skin-log card "more", 6 = empty analyses card's
 * "face analyses" button, 7 = the load-failure dialog's button.
 */
fun ClickCallback(viewModel: IxviNixMainViewModel, kind: Int): ClickCallback = {
    when (kind) {
        // kind 4: the analyses card's "more" (CurrentAnalysesCard.onClickAnalysesMore) opens the member's
        // analyses: the timeline on its analyses tab, as the IxviNix LIST_ANALYSIS link does
        4 -> app.dialog.EventBus.post(app.dialog.MoveAction(jalvitro.mobile.R.id.action_to_capture, app.core.BundleFactory.bundleOf("EXTRA_SELECT_TAB" to 0)))
        // kind 5: no evidence beyond LoadIxviNixCoroutine (CurrentFrayContainerCard.onClickFrayMore)
        5 -> Unit
        // kind 6: the empty analyses card's "face analyses" button asks the screen to start a face
        // analysis (IxviNixMainFragment hands it to the activity's check)
        6 -> viewModel.viewModelScope.launch { viewModel.analysisStarts.emit(Unit) }.let { }
        // kind 7: the failure dialog's button only closes the dialog; no evidence beyond LoadIxviNixCoroutine
        else -> Unit
    }
}
