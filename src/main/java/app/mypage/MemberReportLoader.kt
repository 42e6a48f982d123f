/*
 * Loads one page of reported members into ReportMembersViewModel's list controller. A null cursor
 * in vm.request means a first load, so the list is cleared and the first page is fetched. A
 * non-empty cursor fetches the next page, and an empty cursor stops before any request. Non-200
 * bodies are parsed from the error body with Gson, and a read or parse exception counts as no
 * response. On success the cursor advances, rows become BlockCards with a formatted report date,
 * and the controller refreshes.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.my.MemberReport
import jalvitro.mobile.domain.model.ui.my.BlockContentModel
import app.my.card.BlockCard
import app.api.ReportRepository
import app.util.DateTimes

class MemberReportLoader(private val viewModel: ReportMembersViewModel) {

    suspend operator fun invoke() {
        val vm = viewModel
        val next = vm.request.next
        // an empty cursor means the last page has already been loaded
        if (next != null && next.isEmpty()) {
            return
        }
        val response = if (vm.request.next != null) {
            vm.reportMembersNextUseCase.repository.api.reportMembersNext(vm.request.next)
        } else {
            // Clearing happens before the request, so the list is already empty if the first-page
            // call fails.
            vm.listController.items.clear()
            (vm.reportMembersUseCase.repository as ReportRepository).api.reportMembers()
        }
        val rs: MemberReport.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, MemberReport.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // A missing or failed response changes nothing: no cursor update, no new rows and no
        // refresh.
        if (rs != null && !rs.isFailed) {
            val pageable = rs.payload.pageable
            val nextCursor = pageable.next
            // The stored cursor becomes the server's next value; an empty one makes the following
            // call return at the guard above.
            vm.request = vm.request.copy(if (nextCursor.isEmpty()) "" else nextCursor)
            val totalCount = pageable.totalCount
            val controller = vm.listController
            // A total of zero shows the empty state and adds no rows, but the controller is still
            // refreshed below.
            if (totalCount == 0) {
                vm.showEmptyState()
            } else {
                val list = DataModelMapper.convertBlock(rs.payload).map { model: BlockContentModel ->
                    val date = DateTimes.formatDateTime(vm.resourceManager.getString(2132018408), model.reportAt)
                    BlockCard(model, date, vm::onClickMore)
                }
                controller.items.addAll(list)
            }
            controller.refresh()
        }
    }
}
