package bindingadapter

import android.widget.ImageView
import app.binding.adapters.setContentIcon
import app.binding.adapters.setProgressState
import app.binding.adapters.setSkinTint
import com.airbnb.lottie.LottieAnimationView
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType

/**
 * Binding adapters of the review content card: skin type mark, like/scrap Lottie state,
 * evaluation icon and plain image resources.
 */
object ReviewBindings {

    /** Tints the skin type mark with the colour of the reviewer's skin type. */
    @JvmStatic
    fun setSkinTypeImage(view: ImageView, skinType: MemberSkinType?) = view.setSkinTint(skinType)

    /** true shows the Lottie's last frame (liked/scrapped), false its first. */
    @JvmStatic
    fun setLottieState(view: LottieAnimationView, isActive: Boolean) = view.setProgressState(isActive)

    /** The icon of the evaluation's keyword group; null clears it. */
    @JvmStatic
    fun setEvaluationIcon(view: ImageView, type: TreatmentEvaluationContentType?) = view.setContentIcon(type)

    /** 0 clears the image. */
    @JvmStatic
    fun setImageRes(view: ImageView, resId: Int) = view.setImageResource(resId)
}
