@file:JvmName("ViewBindingExt")
package app.binding.adapters

import android.view.View
import android.widget.ImageView
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow

// Receiver forms of view binding adapters, as the Kotlin bindings call them.

fun View.loadImageWithDefaults(image: Any?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
    loadImageWithDefaults(this as ImageView, image, placeholderRes, errorRes, circleCrop)

/** A null padding model leaves the padding as it is. */
fun View.setCardPadding(cardPadding: CardPaddingModel?) {
    if (cardPadding != null) applyCardPadding(cardPadding)
}

fun View.setOnClick(listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
    setOnClick(this, listener, loginState, flow)

/** A colour resource as background (null or 0 makes it transparent, as setBackgroundColor(view, colorRes)). */
fun View.setBackgroundColor(colorRes: Int?) = setBackgroundColor(this, colorRes)
