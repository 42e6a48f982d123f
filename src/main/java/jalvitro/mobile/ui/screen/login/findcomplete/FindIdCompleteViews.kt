package jalvitro.mobile.ui.screen.login.findcomplete

import app.ui.binding.CardGridBinding2
import com.google.android.material.button.MaterialButton

/** The find-ID result screen's "find password" button: the form's one button. */
internal val CardGridBinding2.btnGoFindPw: MaterialButton
    get() = button
