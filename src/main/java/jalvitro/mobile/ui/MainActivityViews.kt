package jalvitro.mobile.ui

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.ScreenBinding

/*
 * The activity_main views under the names MainActivity uses. ScreenBinding (the activity_main
 * binding) keeps them under other names: the root coordinator is the snackbar container, the
 * multi-line developer summary is the scrolling text, and view 4 is the snackbar anchor.
 */
internal val ScreenBinding.container: CoordinatorLayout get() = rootLayout

internal val ScreenBinding.scrollText: TextView get() = subtitleText

internal val ScreenBinding.viewSnack: View get() = dividerView
