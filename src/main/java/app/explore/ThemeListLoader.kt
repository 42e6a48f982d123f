/*
 * Fetches one page of themes for ExploreViewModel and turns it into ThemeCard items in
 * themeCardItems. Paging state lives in viewModel.themeRequest.next: null means a first load, so
 * themes are cleared and themes is called; a non-empty value calls themesMore for that page; an
 * empty string means the last page was already reached. Every failure path hides loading and
 * returns without touching the card list, and append chooses between replacing the list and
 * extending it.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import app.network2.ListItemEvent
import app.list.DiffListManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.theme.Theme
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.explore.ThemeCard
import kotlinx.coroutines.launch
import retrofit2.Response

internal class ThemeListLoader(
    private val viewModel: ExploreViewModel,
    private val append: Boolean,
) {

    suspend fun load() {
        // 마지막 페이지
        if (viewModel.themeRequest.next?.isEmpty() == true) {
            // An empty next marks that the previous response had no further page, so no request is
            // made.
            return
        }
        val response: Response<Theme.RS> = if (viewModel.themeRequest.next != null) {
            viewModel.themeRequest.let { request ->
                viewModel.themeMoreUseCase.repository.service.themesMore(
                    request.type,
                    request.next
                )
            }
        }
        else {
            viewModel.clearThemes()
            viewModel.themesUseCase.repository.service.themes(viewModel.themeRequest.type)
        }
        // A non-200 response may still carry a Theme.RS in its error body, parsed with Gson; any
        // exception from reading or parsing becomes null.
        val theme: Theme.RS? = try {
            if (response.code() == 200) {
                response.body()
            }
            else {
                response.errorBody()?.string()?.let { json ->
                    Gson().fromJson(json, Theme.RS::class.java)
                }
            }
        }
        catch (e: Exception) {
            null
        }
        if (theme == null) {
            viewModel.hideLoading()
            return
        }
        // API 호출 실패
        if (theme.isFailed) {
            viewModel.hideLoading()
            return
        }
        // API 호출 성공
        val payload: Theme.RS.Payload = theme.payload
        // The page cursor is saved before the SUCCESS check, so a response with another code still
        // moves paging forward.
        payload.pageable.let { pageable: PageableTemplate ->
            viewModel.themeRequest = viewModel.themeRequest.copy(
                next = if (pageable.next.isEmpty()) "" else pageable.next
            )
        }
        // API 요청 실패
        if (theme.code != "SUCCESS") {
            viewModel.hideLoading()
            return
        }
        // API 요청 성공
        val cards: List<ThemeCard> = payload.themes.mapIndexed { index: Int, template: ThemeTemplate ->
            val eventsListManager = HashDiffItemCallback<Any>().let { c ->
                DiffListManager(itemCallback = c)
                    .apply {
                        // Each card's event list is seeded with fetchThemeEvents for that theme
                        // id.
                        submitList(viewModel.fetchThemeEvents(template.id), null)
                    }
            }
            ThemeCard(
                index = index,
                themeData = template.copy(),
                eventsListManager = eventsListManager,
                eventsRecyclerViewPool = viewModel.recycledViewPool,
                eventsRefreshEvent = ListItemEvent(
                    what = 9,
                    callback = viewModel,
                    eventsParams = eventsListManager.currentList()
                ),
                errorRetryEvent = ErrorRetryEvent(viewModel, 13)
            )
        }.toList()
        // On a first page the cards replace the list, then ThemeCardsJob is launched on
        // viewModel.dispatcher; loading is hidden without waiting for that job.
        if (!append) {
            viewModel.themeCardItems.submitList(cards, null)
            // 첫 페이지를 채운 뒤 후속 작업을 실행합니다
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                ThemeCardsJob(cards = cards, viewModel = viewModel).invoke()
            }
            viewModel.hideLoading()
        }
        else {
            // Appended cards go after the current ones, and their index from mapIndexed restarts
            // at 0 for each page.
            viewModel.themeCardItems.submitList(
                viewModel.themeCardItems.currentList() + cards,
                null
            )
            viewModel.hideLoading()
        }
    }

    suspend operator fun invoke() = load()
}
