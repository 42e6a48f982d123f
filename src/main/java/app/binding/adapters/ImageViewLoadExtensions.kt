package app.binding.adapters

import android.widget.ImageView

/**
 * Receiver form of [loadImage] for Kotlin bindings that call `imageView.loadImage(...)`
 * (ReplyItemBinding).
 */
fun ImageView.loadImage(image: Any?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
    loadImage(this, image, placeholderRes, errorRes, circleCrop)
