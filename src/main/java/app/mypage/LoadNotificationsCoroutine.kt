/*
 * Loads the first notifications page, replaces the adapter's list with cards built from it, and
 * stores the paging info that next-page loads read. It then sets the loading state from the new
 * items.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.network.notification.Notifications
import jalvitro.mobile.ui.component.my.MyNotificationCard

internal suspend fun LoadNotificationsCoroutine(viewModel: NotificationViewModel) {
    val res = viewModel.notificationsUseCase.repository.api.notifications()
    // A non-200 error body is parsed as RS too, and an exception while reading or parsing yields
    // null, so nothing is updated.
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
        val items = DataModelMapper.convert(payload).map { content ->
            MyNotificationCard(content, viewModel::onNotificationClick)
        }
        viewModel.listAdapter.submitList(items, null)
        viewModel.pageableTemplate = payload.pageable
        viewModel.loadingState.value = ListLoadingType.getListState(items)
    }
}
