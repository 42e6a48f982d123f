/*
 * Binds one review image as a cell whose layout depends on the access token, and sends image taps
 * to the owning review card's click listener with the tapped position.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import adapter.ReviewCardImageCallback
import app.review.listener.ImageClickCallback
import app.logging.Logger2
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState

@Keep
data class ReviewUserImageCell(
    val image: ImageTemplate,
    val isSingleImage: Boolean,
    val reviewContent: ReviewContent,
    val loginRequiredState: LoginRequiredState,
    val imageCallback: ImageClickCallback
) : BindableItem {
    override fun getModelId(): Long? = null
    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * With a token the first layout value is used, without one the second.
     */
    override fun layoutId(): Int {
        return if (loginRequiredState.hasAccessToken) 2131558863
        else 2131558862
    }

    override fun bindingVariableId(): Int = 38

    /**
     * imageCallback must be a ReviewCardImageCallback whose card is a ReviewContentCard, or a cast
     * throws; a null click makes the tap do nothing.
     */
    fun onImageClick(position: Int){
        // The callback carries the review card that owns this image
        val callback = imageCallback as ReviewCardImageCallback
        Logger2.d()
        val card = callback.card as ReviewContentCard
        card.click?.onPhotoClick(position, card)
    }
}
