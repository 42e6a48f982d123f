/*
 * Loads the page at nextUrl and appends its notifications as cards to the list already shown.
 * Non-200 error bodies are parsed as the same RS type, and any exception while reading or parsing
 * leaves the list unchanged.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.notification.Notifications
import jalvitro.mobile.ui.component.my.MyNotificationCard

internal suspend fun LoadNextNotificationsCoroutine(viewModel: NotificationViewModel, nextUrl: String) {
    val res = viewModel.notificationsNextUseCase.repository.api.notificationsNext(nextUrl)
    val rs = try {
        if (res.code() == 200) {
            res.body()
        } else {
            res.errorBody()?.string()?.let { Gson().fromJson(it, Notifications.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    }

    rs?.payload?.let { payload ->
        val newItems = DataModelMapper.convert(payload).map { content ->
            MyNotificationCard(content, viewModel::onNotificationClick)
        }

        viewModel.pageableTemplate = payload.pageable
        // Concatenating keeps earlier pages, and a null payload skips both this and the pageable
        // update.
        viewModel.listAdapter.submitList(viewModel.listAdapter.currentList() + newItems, null)
    }
}
