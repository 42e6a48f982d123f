package app.binding.adapters

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import jalvitro.mobile.domain.model.enums.MemberSkinType

/**
 * Receiver forms of the binding adapters for Kotlin bindings that call them on the view
 * (`view.setVisible(...)`, MyPageBinding).
 */
fun View.setVisible(isShow: Boolean?) = setVisible(this, isShow)

/** Shows the drawable resource [drawableRes]. */
fun ImageView.setDrawable(drawableRes: Int) = setDrawable(this, AppCompatResources.getDrawable(context, drawableRes))

fun ImageView.setMemberSkin(memberSkinType: MemberSkinType?) = setMemberSkin(this, memberSkinType)
