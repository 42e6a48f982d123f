package jalvitro.mobile.account

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.dialog.RootEvent
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import app.ui.binding.PasscodeLoginBinding
import dagger.hilt.internal.GeneratedComponentManager
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.root.LoginRootFragment
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.login.start.StartFragment
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 1: from the launcher, the app's login request opens the login start screen; its id/password
 * button opens the log-in screen, which refuses an empty field, shows the stand-in's error for a wrong
 * password and logs in with the right one (back to the main root, the stand-in's member in the
 * session); the root's logout clears the session and shows the login start screen again.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class IdPasswordLoginTest {
    @Test
    fun logsInWithIdAndPasswordFromTheStartScreenAndLogsOut() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            AccountScreens.member(server, "member15", "right-pw15")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)

            AccountScreens.tapText(window, activity.getString(R.string.social_login_system))
            StartApp.settle(1500)
            val login = AccountScreens.loginScreen(activity) as SystemLogInFragment
            val id = login.requireView().findViewById<EditText>(R.id.etID)!!
            val password = login.requireView().findViewById<EditText>(R.id.etPW)!!
            val button = (login.binding as PasscodeLoginBinding).button
            id.setText("member15")
            StartApp.settle(300)
            assertFalse(button.isEnabled)

            password.setText("wrong-pw")
            StartApp.settle(300)
            assertTrue(button.isEnabled)
            button.performClick()
            StartApp.settle(1500)
            assertTrue(AccountScreens.dialogTexts().toString(), AccountScreens.dialogTexts().contains("The password is wrong."))
            assertTrue(AccountScreens.loginScreen(activity) is SystemLogInFragment)
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))

            password.setText("right-pw15")
            StartApp.settle(300)
            button.performClick()
            StartApp.settle(3000)
            val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
                .userSessionProvider.get() as UserSession
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
            val member = server.state.memberForToken("Bearer " + session.getStringPref(session, "access_token"))
            assertEquals("member15", member?.loginId)

            EventBus.post(RootEvent.LogoutEvent)
            StartApp.settle(2000)
            assertFalse(session.isLoggedIn())
            assertTrue(AccountScreens.rootScreen(activity) is LoginRootFragment)
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
        } finally {
            server.stop()
        }
    }
}
