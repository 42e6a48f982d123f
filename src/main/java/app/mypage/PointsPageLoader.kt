/*
 * Loads one page of point history into the view model's list container. With no next token it
 * clears the list, adds a header card and fetches the first page. With a token it fetches the
 * following page, and an empty token stops all loading. A successful response stores the next
 * token and appends either an empty-state card or one card per point, then refreshes the list.
 */
package app.mypage

import app.api.MyRepository
import app.collections.CollectionUtils
import app.collections.ListUtils
import app.common2.CommonUtils
import app.my.card.MyPointCard
import app.my.card.MyPointHeaderCard
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Point
import jalvitro.mobile.domain.model.template.PointTemplate
import jalvitro.mobile.ui.component.common.EmptyContentCard

class PointsPageLoader(
    private val viewModel: PointsViewModel,
) {
    suspend fun execute() {
        val request = viewModel.pointRequest
        val next = request.next
        // An empty next token means there are no more pages to load
        if (next == null || next.length != 0) {
            val flow0 = if (next != null) {
                val repo0 = viewModel.pointsMoreUseCase.repository
                val service0 = (repo0 as MyRepository).myService
                service0.getPointsMore(next)
            } else {
                val container = viewModel.listContainer
                container.items.clear()
                val userName = viewModel.titleFlow
                val ticketCount = viewModel.subtitleFlow
                // The header is given the title and subtitle flows themselves rather than their
                // current values, along with two actions built with the codes 1 and 2.
                container.items.add(MyPointHeaderCard(userName, ticketCount, PointsViewModelAction(viewModel, 1), PointsViewModelAction(viewModel, 2)))
                val repo1 = viewModel.pointsUseCase.repository
                val service1 = (repo1 as MyRepository).myService
                service1.getPoints()
            }
            var response0: Point.RS? = null
            try {
                if (flow0.code() == 200) {
                    response0 = flow0.body()
                } else {
                    val body = flow0.errorBody()
                    if (body != null) {
                        val errorBody = body.string()
                        if (errorBody != null) {
                            response0 = Gson().fromJson(errorBody, Point.RS::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
            }
            val data = response0
            // A null or failed response keeps the old token and skips the refresh. On a first page
            // the cleared list then holds only the header.
            if (data != null && !(data.isFailed)) {
                val pageable = data.payload.pageable
                val nextToken = pageable.next
                val nextValue = if (nextToken.length == 0) "" else nextToken
                // Storing an empty token makes every later call return at the check above.
                viewModel.pointRequest = viewModel.pointRequest.copy(nextValue)
                if (pageable.totalCount == 0) {
                    val message = viewModel.resourceManager.getString(2132018467)
                    // The empty-state card is sized to 0.7 of the available height.
                    val height = CommonUtils.getAvailableHeight(viewModel.appContext, 0.7f)
                    viewModel.listContainer.items.add(EmptyContentCard(message, height = height))
                } else {
                    val container = viewModel.listContainer
                    val source = data.payload.points as Iterable<PointTemplate>
                    val mapped = ArrayList<MyPointCard>(CollectionUtils.sizeOrDefault(source))
                    for (item in source) {
                        mapped.add(MyPointCard(item))
                    }
                    val appended = ListUtils.toList(mapped)
                    container.items.addAll(appended)
                }
                viewModel.listContainer.refresh()
            }
        }
    }
}
