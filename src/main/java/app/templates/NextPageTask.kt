package app.templates

import app.mypage.LoadNextNotificationsCoroutine
import app.mypage.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The next-page block of the notification list (TaskRunner kind 6, ListWithAppBarBinding's paging
 * listener) in the Function2 form CoroutineLauncher.launchWithDefaults takes: it appends the page
 * at [next] (LoadNextNotificationsCoroutine). [continuation] is unused (always null at the call site).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NextPageTask(viewModel: NotificationViewModel, next: String, continuation: Any?): Function2<*, *, *> {
    val block: suspend CoroutineScope.() -> Unit = { LoadNextNotificationsCoroutine(viewModel, next) }
    return block as Function2<*, *, *>
}
