package app.ui.binding

import android.view.View
import app.binding.adapters.bindClickWithLoginCheck as clickWithLoginCheck
import app.binding.adapters.setVisibleOrGone as visibleOrGone
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow

/** The view binding adapters the bindings of this package call by the object's name. */
object ViewBindingAdapters {

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean?) = view.visibleOrGone(visible)

    /** The click listener, with the login rule when a login state is given. */
    @JvmStatic
    fun bindClickWithLoginCheck(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
        view.clickWithLoginCheck(listener, loginState, flow)
}
