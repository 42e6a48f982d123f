package app.mypage

/**
 * The list refresh after a notification is read (NotificationReadLambda; "the list refresh and
 * the attribution event follow", NotificationViewModel.onNotificationClick): the first page is
 * loaded again, as at construction. The read notification itself needs nothing more here.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun NotificationsRefreshLambda(notification: Any?, viewModel: NotificationViewModel) =
    LoadNotificationsCoroutine(viewModel = viewModel)
