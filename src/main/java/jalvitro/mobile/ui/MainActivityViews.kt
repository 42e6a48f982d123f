package jalvitro.mobile.ui

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.ScreenBinding
import jalvitro.mobile.R

/*
 * The activity_main views under the names MainActivity uses. ScreenBinding (the activity_main
 * binding) keeps them under other names: the root coordinator is the snackbar container, the
 * multi-line developer summary is the scrolling text. The snackbar's anchor is the bottom view_snack,
 * which the binding leaves unbound (its view 4 is the hidden line at the top).
 */
internal val ScreenBinding.container: CoordinatorLayout get() = rootLayout

internal val ScreenBinding.scrollText: TextView get() = subtitleText

internal val ScreenBinding.viewSnack: View get() = root.findViewById<View>(R.id.view_snack)!!
