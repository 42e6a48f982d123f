package jalvitro.mobile.ui.screen.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavOptions
import app.core.LineLoginLaunchers
import app.dialog.EventBus
import app.dialog.MoveRoot
import auth.LineLoginCallback
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import jalvitro.mobile.R

/*
 * The SNS-link helpers the my-info screen calls (MyInfoFragment: linking a LINE or Apple account to
 * the member). No evidence beyond MyInfoFragment for their bodies: they do the least its use needs.
 */

/**
 * LINE login for linking: [latest] launches the LINE login through the latest launcher a screen
 * registered (LineLoginLaunchers; MyInfoFragment registers it with LineLoginCallback in
 * onViewCreated), so the result goes to that screen's callback. [onSuccess] / [onFailure] are told
 * the LINE user when a caller hands one to [deliver]. The LINE SDK here is a stand-in that signs in
 * nobody (its activity answers CANCEL).
 */
class LineSdk(
    val activity: Activity,
    val onSuccess: (LineUser) -> Unit,
    val onFailure: (LineUser) -> Unit,
) {
    /** The user a LINE login gave: its ID token, user id and e-mail (any of them may be missing). */
    data class LineUser(val idToken: String?, val userId: String?, val email: String?)

    /** Launches the LINE login (the channel id is the placeholder the tree's other LINE entries use). */
    fun latest() {
        val intent = Intent(activity, LineAuthenticationActivity::class.java)
            .putExtra("authentication_config", LineAuthenticationConfig.Builder("YOUR_LINE_CHANNEL_ID", activity).build())
        LineLoginLaunchers.launcher.launch(intent)
    }

    /** Hands a login's [user] to [onSuccess], or to [onFailure] when it has no ID token. */
    fun deliver(user: LineUser) {
        if (user.idToken.isNullOrEmpty()) onFailure(user) else onSuccess(user)
    }
}

/**
 * Apple login for linking. Apple sign-in has no native SDK in the app (the login screens open
 * Apple's page in the web screen, SocialLoginViewModel.signInWithApple), so [startLogin] signs in
 * nobody and tells neither callback; [deliver] hands a user the way LineSdk does.
 */
class AppleSdk(
    val context: Context,
    val onSuccess: (AppleUser) -> Unit,
    val onFailure: (AppleUser) -> Unit,
) {
    /** The user an Apple login gave: its ID token, user id and e-mail (any of them may be missing). */
    data class AppleUser(val idToken: String?, val userId: String?, val email: String?)

    fun startLogin() = Unit

    fun deliver(user: AppleUser) {
        if (user.idToken.isNullOrEmpty()) onFailure(user) else onSuccess(user)
    }
}

/**
 * The e-mail the SNS link sends: the address as given, trimmed; Apple's private relay and LINE may
 * give none (then empty).
 */
fun snsEmailEditor(email: String): String = email.trim()

/**
 * The main tabs: [refresh] shows the my tab again from its root (the activity's nav controller runs
 * MoveRoot, MainActivity's BottomNavigationObserver). The bus carries no NavOptions, so [navOptions]
 * (no animation, pop up to my) is not applied.
 */
object MainTabs {
    fun refresh(navOptions: NavOptions) {
        EventBus.post(MoveRoot(R.id.my, null))
    }
}

/**
 * LINE login result callback taking no-argument outcomes (MyInfoFragment): success gets the ID
 * token, failure the error message; both are dropped here.
 */
fun LineLoginCallback(onSuccess: () -> Unit, onFailure: () -> Unit, reportCancellation: Boolean): LineLoginCallback =
    LineLoginCallback({ _: Any? -> onSuccess() }, { _: Any? -> onFailure() }, reportCancellation)
