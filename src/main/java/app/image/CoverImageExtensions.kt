package app.image

import android.widget.ImageView
import app.binding.adapters.loadImage
import jalvitro.mobile.domain.model.template.ImageTemplate

/**
 * Loads a card's cover [image] (its URL) into this view, as the card bindings call it
 * (TvContentCardBinding): placeholder and error drawables and circle crop as [loadImage] takes them.
 * A null template loads nothing, which clears the view.
 */
fun ImageView.bindCoverImg(image: ImageTemplate?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
    loadImage(this, image?.image, placeholderRes, errorRes, circleCrop)
