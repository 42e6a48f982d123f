package jalvitro.mobile.service

import android.graphics.Bitmap
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.DelayedServiceStop
import messaging.NotificationLinkHandler
import zg.I_2
import zg.R0_2
import zg.U_2

class JalviTroFirebaseMessagingService : FirebaseMessagingService() {
    val job: R0_2 = I_2.d()
    val scope = CoroutineScope(U_2.a + job)
    val timeoutMillis = 3500L
    var largeIcon: Bitmap? = null

    override fun onNewToken(token: String) {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages that Braze reports as its own end here, and link handling below is skipped.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) return
        // Link handling starts only when r0() is non-null, and runs on scope without blocking this
        // callback.
        remoteMessage.r0()?.let {
            scope.launch(block = NotificationLinkHandler(remoteMessage, this, null))
        }
    }

    override fun onDestroy() {
        I_2.t(DelayedServiceStop(this, null))
        super.onDestroy()
    }
}
