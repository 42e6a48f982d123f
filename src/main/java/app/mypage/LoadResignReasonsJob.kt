/*
 * Fills the resign screen. When the code fetch succeeds, it appends one checkable cell per resign
 * reason and one info cell per line of a notice string, refreshing each list after its append.
 * When the fetch fails, it shows an error snackbar and closes the screen.
 */
package app.mypage

import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import app.my.card.ByeCheckCell
import app.my.card.ByeInfoCell

class LoadResignReasonsJob(private val viewModel:MyPageViewModel) {
    suspend fun run(){
        val reasonsResult = viewModel.codesAllUseCase.fetchCodes(Constants.Codes.RESIGN_CODE)
        if(reasonsResult.isSuccess){
            DataModelMapper.convertReason(reasonsResult.getOrThrow().orEmpty()).map {
                ByeCheckCell(it, viewModel.onCheckItem, viewModel.textWatcher)
            }.also {
                viewModel.checkableItems.items.addAll(it)
                viewModel.checkableItems.refresh()
            }
            // The notice is split on newlines and each part is trimmed, so "a\n b" gives cells "a"
            // and "b". A blank line still gives an empty cell.
            viewModel.resourceManager.appContext.resources.getString(R.string.action_bye_info_notify_message).split("\n").map {
                it.trim()
            }.map {
                ByeInfoCell(it)
            }.also {
                viewModel.items.items.addAll(it)
                viewModel.items.refresh()
            }
        }
        if(reasonsResult.isFailure){
            viewModel.showSnackbarResource(R.string.action_unknwon_error)
            viewModel.finishScreen()
        }
    }
}
