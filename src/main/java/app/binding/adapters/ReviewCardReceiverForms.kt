package app.binding.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow

/**
 * Receiver forms of the binding adapters that ReviewContentCardBinding calls on its views.
 */
fun View.setLoginClick(listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
    setLoginClick(this, listener, loginState, flow)

fun View.setLoginRequiredClick(listener: ClickListener?, loginState: LoginRequiredState?) =
    setLoginRequiredClick(this, listener, loginState)

/** Spaces the list's items by [spacing] px horizontally and [vertical] px vertically. */
fun RecyclerView.setItemSpacing(spacing: Float, vertical: Float) = setUniformSpacing(spacing, vertical)

/** Hands the items (a DiffListManager, list or adapter) to this list. */
fun View.submit(items: Any?) = submitItems(this, items)
