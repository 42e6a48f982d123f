package app.binding.adapters

import android.view.View
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow

/** [bindClick] with the view as receiver, as Kotlin bindings call it (EditFieldBinding). */
fun View.bindClick(listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
    bindClick(this, listener, loginState, flow)
