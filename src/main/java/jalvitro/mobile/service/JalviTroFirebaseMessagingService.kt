/*
 * Receives Firebase push messages and routes each one. Braze pushes go to the Braze handler. Other
 * messages that carry a notification payload are handled by NotificationLinkHandler, which is
 * launched on a background coroutine. The coroutine scope sits on a SupervisorJob, so one failing
 * handler does not cancel the others. onDestroy blocks on DelayedServiceStop before the service is
 * torn down.
 */
package jalvitro.mobile.service

import android.graphics.Bitmap
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.DelayedServiceStop
import messaging.NotificationLinkHandler
import kotlinx.coroutines.CompletableJob as R0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class JalviTroFirebaseMessagingService : FirebaseMessagingService() {
    val job: R0_2 = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Default + job)
    val timeoutMillis = 3500L
    var largeIcon: Bitmap? = null
    /** The wait before onDestroy cancels the job (DelayedServiceStop). */
    val jobTimeout get() = timeoutMillis
    /** The notification's big picture, stored by NotificationLinkHandler before it shows it. */
    var notificationImage: Bitmap?
        get() = largeIcon
        set(value) { largeIcon = value }

    /**
     * Empty: a refreshed token is not stored or sent anywhere by this service.
     */
    override fun onNewToken(token: String) {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // handleBrazeRemoteMessage returns true when it has consumed the push, and returning then
        // keeps the message from being shown twice.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) return
        // Data-only messages, which have no notification block, are ignored here.
        remoteMessage.notification?.let {
            scope.launch { NotificationLinkHandler(remoteMessage, this@JalviTroFirebaseMessagingService)() }
        }
    }

    override fun onDestroy() {
        // runBlocking holds the service's main thread until DelayedServiceStop returns, and only
        // then does teardown continue.
        runBlocking { DelayedServiceStop(this@JalviTroFirebaseMessagingService)() }
        super.onDestroy()
    }
}
