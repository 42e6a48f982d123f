// Stand-in for the LINE SDK (not served here): the "log in with LINE" button. A tap starts the
// LINE login activity (which, in this stand-in, answers a cancel).
package com.linecorp.linesdk.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity

class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    var channelId: String? = null
    var authenticationParams: LineAuthenticationParams = LineAuthenticationParams(emptyList())
    private var externalListener: View.OnClickListener? = null

    init {
        super.setOnClickListener { v -> f(this, v) }
    }

    /** The listener runs first, then the login starts. */
    override fun setOnClickListener(l: View.OnClickListener?) {
        externalListener = l
        super.setOnClickListener(if (l == null) View.OnClickListener { v -> f(this, v) } else View.OnClickListener { v -> g(this, l, v) })
    }

    /** Starts the login activity when a channel is set and the button sits in an activity. */
    fun startLogin() {
        val id = channelId ?: return
        val activity = context as? Activity ?: return
        val intent = Intent(activity, LineAuthenticationActivity::class.java)
            .putExtra("authentication_config", LineAuthenticationConfig(id))
            .putExtra("authentication_params", authenticationParams)
        activity.startActivityForResult(intent, LineAuthenticationActivity.d)
    }

    companion object {
        /** The button's own tap: start the login. */
        @JvmStatic
        fun f(button: LoginButton, view: View?) {
            button.startLogin()
        }

        /** A tap with the app's listener set: run it, then start the login. */
        @JvmStatic
        fun g(button: LoginButton, listener: View.OnClickListener, view: View?) {
            listener.onClick(view)
            button.startLogin()
        }
    }
}
