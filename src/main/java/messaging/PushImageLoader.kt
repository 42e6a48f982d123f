package messaging

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Loads a push notification's picture with Glide, blocking until it arrives (callers run it on
 * Dispatchers.IO), like app.deeplink.BitmapLoader; null on any failure.
 */
object PushImageLoader {
    fun load(context: Context, url: String): Bitmap? =
        try {
            Glide.with(context).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
