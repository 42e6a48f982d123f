package messaging

import jalvitro.mobile.service.JalviTroFirebaseMessagingService
import kotlinx.coroutines.Job

/**
 * Truy xuất và đợi tất cả các Job con hoàn thành trong JalviTroFirebaseMessagingService.
 */
class JobChildrenJoiner(private val service: JalviTroFirebaseMessagingService) {

    suspend operator fun invoke() {
        val job = service.scope.coroutineContext[Job]
        // With no Job in the scope there is nothing to wait for.
        val children = job?.children ?: return
        children.forEach { it.join() }
    }
}
