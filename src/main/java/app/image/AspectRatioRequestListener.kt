package app.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows a bitmap loaded without a view target (Glide submit(), ImageButtonBinding) in [imageView],
 * sizing the view's height so that the image keeps its aspect ratio at the view's width.
 * No evidence beyond ImageButtonBinding (the name and its view argument).
 */
class AspectRatioRequestListener(private val imageView: ImageView) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean =
        false

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // submit() may complete off the main thread, so the view is touched from its own queue.
        imageView.post {
            val width = imageView.width
            if (width > 0 && resource.width > 0) {
                imageView.layoutParams = imageView.layoutParams.apply {
                    height = width * resource.height / resource.width
                }
            }
            imageView.setImageBitmap(resource)
        }
        return false
    }
}
