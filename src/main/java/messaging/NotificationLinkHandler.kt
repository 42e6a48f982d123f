/*
 * Routes a push message by its displayMode data field: in-app mode shows the title and body joined
 * by a newline and returns, while notification mode loads the optional image on the IO dispatcher,
 * stores it on the service and posts a notification carrying the linkType and linkUrl data fields.
 */
package messaging

import com.google.firebase.messaging.RemoteMessage
import jalvitro.mobile.domain.model.enums.PushNotificationDisplayMode
import jalvitro.mobile.service.JalviTroFirebaseMessagingService
import messaging.PushImageLoader as BitmapLoader
import inapp.InAppMessage
import inapp.InAppMessageCenter
import java.util.Objects
import kotlinx.coroutines.withContext
import app.notification.NotificationHelper
import kotlinx.coroutines.Dispatchers as U_2

/**
 * Processes a notification according to its display mode and link type.
 */
class NotificationLinkHandler(
    private val message: RemoteMessage,
    private val service: JalviTroFirebaseMessagingService
) {
    /**
     * Handles the message based on display mode and type.
     */
    suspend operator fun invoke() {
        // takeIf turns an empty URL string into null, so no image load is attempted for it.
        val imageUrl = message.notification?.imageUrl?.toString()?.takeIf { it.isNotEmpty() }
        val linkType = message.data["linkType"]
        val linkUrl = message.data["linkUrl"]
        val displayMode = PushNotificationDisplayMode.find(message.data["displayMode"])

        // Debug log of the display mode
        Objects.toString(displayMode)
        timber.log.Timber.d(Objects.toString(displayMode))

        val bitmap = when (displayMode) {
            PushNotificationDisplayMode.INAPP -> {
                // listOfNotNull drops a missing title or body, so a body-only message shows
                // without a leading blank line.
                InAppMessageCenter.instance.show(InAppMessage(
                    listOfNotNull(message.notification?.title, message.notification?.body).joinToString("\n")
                ))
                return
            }

            PushNotificationDisplayMode.NOTIFICATION -> {
                // Spaces in the URL are encoded as %20 before loading; a null URL leaves the
                // bitmap null.
                imageUrl?.let { withContext(U_2.IO) { BitmapLoader.load(service, it.replace(" ", "%20")) } }
            }
        }

        service.notificationImage = bitmap

        NotificationHelper.show(
            context = service,
            title = message.notification?.title,
            message = message.notification?.body,
            imageBigPicture = service.notificationImage,
            linkType = linkType,
            linkUrl = linkUrl
        )
    }
}
