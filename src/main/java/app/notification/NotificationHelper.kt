package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import jalvitro.mobile.R
import jalvitro.mobile.ui.MainActivity

object NotificationHelper {

    /**
     * Builds one notification that opens MainActivity carrying the push link, and posts it under a
     * fixed id, so each call replaces the notification shown before it.
     */
    fun showNotification(
        context: Context,
        title: String?,
        body: String?,
        banner: Bitmap?,
        linkType: String?,
        linkUrl: String?
    ) {

        val intent = Intent(context, MainActivity::class.java).apply {
            // If MainActivity is already in the task, the activities above it are closed and it
            // receives this intent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The keys "linkType" and "linkUrl" are what MainActivity must read; a null argument
            // is stored as a null extra.
            putExtra("linkType", linkType)
            putExtra("linkUrl", linkUrl)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // overwritten with this call's link.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The builder and the channel created below share this id.
        val channelId = context.getString(R.string.default_notification_channel_id)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(context.getColor(R.color.notification_color))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id doubles as its user-visible name.
        val channel = NotificationChannel(
            channelId,
            channelId,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
        }

        // Without a banner the notification stays plain text, with no large icon or expanded
        // picture.
        if (banner != null) {
            builder.setLargeIcon(banner)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(banner)
            )
        }

        // Recreating an existing channel keeps the importance the user has set.
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(0, builder.build())
    }

    /** [showNotification] under the parameter names the push service uses (messaging.NotificationLinkHandler). */
    fun show(
        context: Context,
        title: String?,
        message: String?,
        imageBigPicture: Bitmap?,
        linkType: String?,
        linkUrl: String?
    ) = showNotification(context, title, message, imageBigPicture, linkType, linkUrl)
}
