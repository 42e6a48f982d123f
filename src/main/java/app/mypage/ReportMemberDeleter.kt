/*
 * Deletes one reported member by its block id. On a SUCCESS code with a true result, it removes
 * that card, shows the empty state if no cards remain, shows a toast and notifies the controller.
 * A parsed non-success answer shows its message in a dialog, and an unreadable response does
 * nothing.
 */
package app.mypage

import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.ui.my.BlockContentModel
import app.my.card.BlockCard
import app.ui.AppViewModel

class ReportMemberDeleter(
    private val viewModel: ReportMembersViewModel,
    private val block: BlockContentModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val id = block.id
        val response = vm.deleteReportMembersUseCase.repository.api.deleteReportMembers(id)
        val rs: ResultRS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, ResultRS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        if (rs != null) {
            if (rs.code == "SUCCESS" && rs.payload.result) {
                val controller = vm.listController
                // Cards are matched by model equality and only the first match is removed; each
                // item is cast to BlockCard, so any other item type throws.
                val index = controller.items.indexOfFirst { (it as BlockCard).model == block }
                if (index >= 0) controller.items.removeAt(index)
                // Emptiness is checked after the removal, so deleting the last card shows the
                // empty state.
                if (controller.items.isEmpty()) {
                    vm.showEmptyState()
                }
                AppViewModel.showToastRes(2132019248)
                controller.notifyChanged()
            } else {
                vm.showOneButtonDialog(message = rs.message)
            }
        }
    }
}
