/*
 * Fetches the recommended events once and turns them into the list on the scrap screen, or into an
 * error dialog. On success, each event becomes a large vertical cell whose click and scrap
 * callbacks call back into the view model, and the finished list replaces scrapState's contents.
 * On failure, the error type picks the message, and confirming the dialog closes the screen.
 */
package app.viewmodel

import com.kakao.sdk.common.model.ApiError
import analysis.error.AuthError
import analysis.error.AuthFailure
import app.ui.cell.EventLargeVerticalCell
import jalvitro.mobile.R
import jalvitro.mobile.domain.exception.IamportException
import jalvitro.mobile.ui.component.common.EmptyContentCard

class EventListLoader(private val viewModel: EventScrapViewModel) {
    suspend fun load() {
        viewModel.recommendsMuchOrderTreatmentsUseCase.getRecommendEvent()
            .onSuccess { payload ->
                val items = payload.items
                    .mapIndexed { idx, event -> event to idx }
                    .map { (event, idx) ->
                        EventLargeVerticalCell(
                            parentsIndex = idx, item = event,
                            hasAccessToken = viewModel.createLoginRequiredState().hasAccessToken,
                            onClick = { viewModel.onClickEvent(event) },
                            onClickScrap = { viewModel.onClickEventShare(event) },
                            isLastItem = idx == (payload.items.size - 1)
                        )
                    }
                    .toMutableList<Any>()
                    .apply {
                        // An empty result shows a placeholder card instead of the list
                        if (payload.items.isEmpty()) {
                            // The placeholder is added only when there are no events, so the list
                            // holds either only cells or a single EmptyContentCard. With three
                            // events, indices run 0 to 2 and only index 2 gets isLastItem.
                            add(
                                EmptyContentCard(
                                    title = viewModel.resourceManager.getString(R.string.scrap_empty_contents)
                                )
                            )
                        }
                    }
                // The whole list is submitted as a replacement, not merged with earlier items.
                viewModel.scrapState.submitList(items, null)
            }.onFailure { throwable ->
                val defaultMessage =
                    viewModel.resourceManager.getString(R.string.home_error_to_main_please)
                var description: String? = null
                // Only these four error types supply a message; any other throwable leaves
                // description null.
                when (throwable) {
                    is AuthError -> {
                        description = throwable.message
                    }
                    is AuthFailure -> {
                        description = throwable.message
                    }
                    is IamportException -> {
                        description = throwable.errorMessage
                    }
                    is ApiError -> {
                        description = throwable.response.msg
                    }
                }
                // A null or empty message from a known type also falls back to the default text.
                if (description.isNullOrEmpty()) {
                    description = defaultMessage
                }
                // Confirming the dialog finishes the screen, so every failed load ends this
                // screen.
                viewModel.showOneButtonDialog(
                    message = description,
                    onConfirm = { viewModel.finish() }
                )
            }
    }
}
