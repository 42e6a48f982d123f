@file:JvmName("ImageViewsKt")
package app.binding.adapters

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide

/**
 * Applies a tint to an ImageView based on a color resource or a default color.
 */
fun AppCompatImageView.applyTint(resource: Int?) {
    // A null resource falls back to R.color.colorPrimary; the id is resolved to a color value
    // before it is used as a filter.
    val tint = ContextCompat.getColor(context, resource ?: R.color.colorPrimary)
    setColorFilter(tint)
}

/**
 * Sets a Lottie animation's progress based on a boolean state.
 * @param isPlaying If true, the animation is set to its end progress. If false, it's reset.
 */
fun LottieAnimationView.setProgressState(isPlaying: Boolean) {
    // Only the progress is set and playback is never started: true jumps to the last frame, false
    // returns to the first.
    if (isPlaying) {
        setProgress(1.0f)
    } else {
        setProgress(0.0f)
        cancelAnimation()
    }
}

/**
 * Sets a click listener on the LottieAnimationView built from the given states and click action.
 *
 * @param active The active state passed to the listener.
 * @param tap The tap state passed to the listener.
 * @param onTap The action passed to the listener.
 */
fun LottieAnimationView.setClickAction(active: Boolean, tap: Boolean, onTap: (() -> Unit)?) {
    // The listener is built with mode 1, and tap is passed ahead of active, the reverse of this
    // function's parameter order.
    setOnClickListener(
        EventPayload(onTap, tap, active, this, 1)
    )
}

/**
 * Applies a background resource to an ImageView.
 * If the provided resource is null, a default background is used.
 *
 * @param resource The background resource to set.
 */
fun ImageView.setBackgroundResourceOrDefault(resource: Int?) {
    // A null resource falls back to a fixed background resource id.
    setBackgroundResource(
        resource ?: 2131100693
    )
}

/**
 * Sets the icon for a treatment evaluation content view.
 *
 * @param contentType The type of the content to display.
 */
fun ImageView.setContentIcon(contentType: TreatmentEvaluationContentType?) {
    // A null type clears the image through resource 0 rather than keeping the previous icon.
    contentType?.let {
        setImageResource(it.drawableResource)
    } ?: setImageResource(0) // Clear image if type is null
}

fun ImageView.setIconResource(icon: Int) {
    setImageResource(icon)
}

/**
 * Applies a color tint to an ImageView based on a member's skin type.
 * If the memberSkinType is null, a default tint is applied.
 *
 * @param memberSkinType The member's skin type.
 */
fun ImageView.setSkinTint(memberSkinType: MemberSkinType?) {
    // A null skin type and any type not listed share the last color. Colors are resolved from this
    // view's context on every call.
    val color = when (memberSkinType) {
        MemberSkinType.Kapu -> context.getColor(2131099802)
        MemberSkinType.Vata -> context.getColor(2131099797)
        MemberSkinType.Pitta -> context.getColor(2131099783)
        MemberSkinType.Kapha -> context.getColor(2131099784)
        else -> context.getColor(2131099782)
    }
    setColorFilter(color)
}

/**
 * Sets a platform provider icon on an AppCompatImageView.
 * Handles Google, Facebook, Naver, Kakao, Apple, and Line providers.
 */
fun AppCompatImageView.setProviderIcon(provider: Constants.Provider?) {
    // A null provider leaves the current image unchanged, while a provider not listed clears it.
    provider?.let {
        when (it) {
            Constants.Provider.GOOGLE -> setImageResource(R.drawable.logo_google)
            Constants.Provider.FACEBOOK -> setImageResource(R.drawable.logo_facebook)
            Constants.Provider.NAVER -> setImageResource(R.drawable.logo_naver)
            Constants.Provider.KAKAO -> setImageResource(R.drawable.logo_kakao)
            Constants.Provider.APPLE -> setImageResource(R.drawable.logo_apple)
            else -> setImageDrawable(null) // Clear if unknown
        }
    }
}

/**
 * A null icon keeps the current image, but the selected state is cleared in both cases.
 */
fun AppCompatImageView.setIconUnselected(icon: Int?) {
    icon?.let { setImageResource(it) }
    isSelected = false
}

/** A null or 0 colour resource removes the tint. */
fun setTintColor(view: ImageView, colorRes: Int?) {
    if (colorRes == null || colorRes == 0) {
        view.clearColorFilter()
    } else if (view.resources.getResourceTypeName(colorRes) == "drawable") {
        // A status background (a hospital's reservation card, ReservationByHospitalContentCard.getReservationStatusColor)
        // is drawn behind the icon.
        view.setBackgroundResource(colorRes)
    } else {
        view.setColorFilter(ContextCompat.getColor(view.context, colorRes))
    }
}

fun setTint(view: ImageView, colorRes: Int?) = setTintColor(view, colorRes)

/** A null resource clears the image through resource 0. */
fun setImageRes(view: ImageView, resId: Int?) {
    view.setImageResource(resId ?: 0)
}

fun setIconRes(view: ImageView, resId: Int?) = setImageRes(view, resId)

fun setDrawable(view: ImageView, drawable: Drawable?) {
    view.setImageDrawable(drawable)
}

fun setMemberSkin(view: ImageView, memberSkinType: MemberSkinType?) = view.setSkinTint(memberSkinType)

/**
 * Loads image (a URL string, Uri, file, resource id or drawable) with Glide. placeholderRes is
 * shown while loading, errorRes when loading fails or image is null; null or 0 means none. With
 * circleCrop true the image is cropped to a circle.
 */
fun loadImage(view: ImageView, image: Any?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) {
    var request = Glide.with(view).load(image)
    if (placeholderRes != null && placeholderRes != 0) request = request.placeholder(placeholderRes)
    if (errorRes != null && errorRes != 0) request = request.error(errorRes).fallback(errorRes)
    if (circleCrop) request = request.circleCrop()
    request.into(view)
}

fun loadImageWithDefaults(view: ImageView, image: Any?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
    loadImage(view, image, placeholderRes, errorRes, circleCrop)

fun setImageWithDefaults(view: ImageView, image: Any?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
    loadImage(view, image, placeholderRes, errorRes, circleCrop)

/*
 * Scrap (bookmark) toggles drawn with Lottie: the last frame shows "scrapped", the first not.
 */

fun setScrapped(view: LottieAnimationView, scrapped: Boolean) = view.setProgressState(scrapped)

fun setScrapState(view: LottieAnimationView, scrapped: Boolean) = view.setProgressState(scrapped)

/**
 * Shows the scrapped state and installs the click listener: with enableScrapAnim, a click on an
 * unscrapped toggle plays the animation before onClickScrap runs (see EventPayload).
 */
fun bindScrap(view: LottieAnimationView, isScrap: Boolean, enableScrapAnim: Boolean, onClickScrap: (() -> Unit)?) {
    view.setProgressState(isScrap)
    view.setClickAction(isScrap, enableScrapAnim, onClickScrap)
}

fun playScrapAnimation(view: LottieAnimationView, isScrap: Boolean, enableScrapAnim: Boolean, onClickScrap: (() -> Unit)?) =
    bindScrap(view, isScrap, enableScrapAnim, onClickScrap)

