package messaging

import jalvitro.mobile.service.JalviTroFirebaseMessagingService
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Chịu trách nhiệm trì hoãn việc hủy bỏ (cancel) các Job sau một khoảng thời gian 
 * nhất định (jobTimeout) để đảm bảo các tác vụ bất đồng bộ được hoàn tất.
 */
class DelayedServiceStop(private val service: JalviTroFirebaseMessagingService) {

    suspend operator fun invoke() {
        // Cancelling comes only after this call returns, giving children time to finish.
        withTimeoutOrNull(service.jobTimeout) { JobChildrenJoiner(service)() }
        service.job.cancel(null)
    }
}
