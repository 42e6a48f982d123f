/*
 * Wraps a cancelable dialog with a transparent window background, built from
 * go_ticket_dialog_loading. show sets a fixed wait message, starts the Lottie animation and shows
 * the dialog.
 */
package app.loading

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import jalvitro.mobile.R

class LoadingDialog(private val context: Context) {
    private val dialog = AppCompatDialog(context, 0)

    private val messageView: AppCompatTextView?
    private val animationView: LottieAnimationView?

    init {
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.go_ticket_dialog_loading)
        // findViewById returns null if the layout lacks the id, so both views are nullable and
        // used only through safe calls.
        messageView = dialog.findViewById(R.id.tvMessage)
        animationView = dialog.findViewById(R.id.loadingView)
    }

    fun show() {
        val message = context.resources.getString(R.string.go_ticket_loading_please_wait)
        // Returns without showing when the context is a finishing Activity, so no window is added
        // for a closing screen.
        if (context is Activity && (context as Activity).isFinishing) return
        messageView?.text = message
        animationView?.playAnimation()
        dialog.show()
    }
}
