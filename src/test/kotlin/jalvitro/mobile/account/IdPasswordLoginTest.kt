package jalvitro.mobile.account

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.main.AppComponentImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.remoteconfig.UserSession
import app.ui.binding.PasscodeLoginBinding
import app.login.LoginBottomSheet
import jalvitro.mobile.booking.BookingScreens
import jalvitro.mobile.review.ReviewScreens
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
 * From the launcher, the logged-out my tab's login card opens the login start screen (whose chevron
 * leaves it again); its id/password button opens the log-in screen (fields with their hints and labels), which refuses an empty field, shows the stand-in's error
 * for a wrong password and logs in with the right one (back to the main root, the stand-in's member in
 * the session); my info's logout, confirmed, clears the session and shows the login start screen again.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w360dp-h2400dp")
class IdPasswordLoginTest {
    @Test
    fun logsInWithIdAndPasswordFromTheStartScreenAndLogsOut() {
        val server = BackendStandIn.start()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            StartApp.pointApiAt(server.baseUrl)
            AccountScreens.member(server, "member15", "right-pw15")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            // Logged out, a review's like opens the login sheet, with no crash: its card reads 로그인하기 and its
            // later text 다음에 하기, each tappable apart; 다음에 하기 closes it, 로그인하기 opens the login start screen.
            val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += e; handler?.uncaughtException(thread, e) }
            ReviewScreens.openReviewTab(activity)
            val sheet = {
                ReviewScreens.tap(ReviewScreens.bindings<app.ui.binding.ReviewContentCardBinding>(window).first { it.root.isShown }.likeButton)
                assertTrue(BookingScreens.until { (activity.supportFragmentManager.findFragmentByTag("MainActivity") as? LoginBottomSheet)?.isResumed == true })
                (activity.supportFragmentManager.findFragmentByTag("MainActivity") as LoginBottomSheet).binding
            }
            sheet().run {
                assertTrue(crashes.toString(), crashes.isEmpty())
                assertEquals(listOf(activity.getString(R.string.login_bottom_sheet_text)), StartApp.visibleTexts(mainView))
                assertEquals(activity.getString(R.string.login_bottom_sheet_text_2), titleText.text.toString())
                AccountScreens.tapText(root, activity.getString(R.string.login_bottom_sheet_text_2))
            }
            assertTrue(BookingScreens.until { activity.supportFragmentManager.findFragmentByTag("MainActivity") == null })
            sheet().run { AccountScreens.tapText(root, activity.getString(R.string.login_bottom_sheet_text)) }
            assertTrue(BookingScreens.until { AccountScreens.loginScreen(activity) is StartFragment })
            AccountScreens.tap(androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ContactUsBinding>(AccountScreens.loginScreen(activity)!!.requireView())!!.backButton)
            assertTrue(BookingScreens.until { AccountScreens.rootScreen(activity) is MainRootFragment })
            // The logged-out my tab's login card opens the login root.
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.main_root_my_section
            StartApp.settle(3000)
            AccountScreens.tapText(window, activity.getString(R.string.hyper_link_hyper_link_item_text))
            StartApp.settle(1500)
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
            // The start screen's chevron leaves the log-in for the my tab, whose login card opens it again.
            val start = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ContactUsBinding>(AccountScreens.loginScreen(activity)!!.requireView())!!
            AccountScreens.tap(start.backButton)
            StartApp.settle(2000)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
            AccountScreens.tapText(window, activity.getString(R.string.hyper_link_hyper_link_item_text))
            StartApp.settle(1500)
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
            // The start screen's contact button shows its word with a size a finger can tap.
            val contact = window.findViewById<android.widget.TextView>(R.id.contact_us_title_label)!!
            assertEquals(activity.getString(R.string.login_start_contact_us), contact.text.toString())
            jalvitro.mobile.testing.Finger.check(contact.parent as android.view.View)

            AccountScreens.tapText(window, activity.getString(R.string.social_login_system))
            StartApp.settle(1500)
            val login = AccountScreens.loginScreen(activity) as SystemLogInFragment
            val id = login.requireView().findViewById<EditText>(R.id.etID)!!
            val password = login.requireView().findViewById<EditText>(R.id.etPW)!!
            val button = (login.binding as PasscodeLoginBinding).button
            // Each field reads what it takes, and its label above it names the field (not a copy of what is typed).
            assertEquals(activity.getString(R.string.system_log_in_first_field_text), id.hint.toString())
            assertEquals(activity.getString(R.string.system_log_in_second_field_text), password.hint.toString())
            id.setText("member15")
            StartApp.settle(300)
            assertFalse(button.isEnabled)
            val texts = StartApp.visibleTexts(window)
            assertEquals(texts.toString(), 1, texts.count { it == "member15" })
            assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.pre2_label_id), activity.getString(R.string.pre2_label_pw))))

            password.setText("wrong-pw")
            StartApp.settle(300)
            assertTrue(button.isEnabled)
            AccountScreens.tapText(window, activity.getString(R.string.account_login_button))
            StartApp.settle(1500)
            assertTrue(AccountScreens.dialogTexts().toString(), AccountScreens.dialogTexts().contains("The password is wrong."))
            assertTrue(AccountScreens.loginScreen(activity) is SystemLogInFragment)
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))

            password.setText("right-pw15")
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.account_login_button))
            StartApp.settle(3000)
            val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
                .userSessionProvider.get() as UserSession
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
            val member = server.state.memberForToken("Bearer " + session.getStringPref(session, "access_token"))
            assertEquals("member15", member?.loginId)

            // My info's logout, confirmed, ends the session: the my tab's profile (of a member with a skin
            // type) opens my info.
            member!!.skin = "Kapu"
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.main_root_my_section
            StartApp.settle(3000)
            AccountScreens.tap(window.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
            StartApp.settle(2000)
            AccountScreens.tapText(window, activity.getString(R.string.my_info_logout))
            StartApp.settle(1000)
            // The prompt's action button reads 로그아웃 (2132017342); its 취소 only closes.
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.negative_btn_txt))
            StartApp.settle(2000)
            assertFalse(session.isLoggedIn())
            // The chosen log-out says it logged out (not that the login expired).
            assertTrue(StartApp.visibleTexts(window).contains(activity.getString(R.string.root_event_show_snackbar_resource_text)))
            assertTrue(AccountScreens.rootScreen(activity) is LoginRootFragment)
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
            // Nothing stands under the login root after a logout: back leaves it for the main root, logged out.
            activity.onBackPressedDispatcher.onBackPressed()
            StartApp.settle(3000)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            server.stop()
        }
    }
}
