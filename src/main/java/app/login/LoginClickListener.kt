package app.login

import android.view.View

/**
 * Click listener of the login bottom sheet's two buttons: kind 0 is the "later" text, any other kind
 * the confirm card. Both hand the choice to [LoginBottomSheet.onLoginChosen].
 */
class LoginClickListener(private val sheet: LoginBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.onLoginChosen(kind == 0)
    }
}
