package jalvitro.mobile.account

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.ui.binding.PhoneSignupBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.login.find.FindFragment
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment
import jalvitro.mobile.ui.screen.login.start.StartFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * From the id/password log-in screen, "find id" verifies the
 * member's phone (each field with its hint and label, country picked in the country sheet, the SMS code the
 * stand-in kept) and the result screen shows the recovered id under its heading, whose log-in card opens the id/password log-in; "find password" verifies the phone
 * for the id and the reset screen sets the new password on the stand-in.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w360dp-h800dp")
class FindIdAndResetPasswordTest {
    @Test
    fun findsTheIdByPhoneAndResetsThePassword() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            AccountScreens.member(server, "member15", "old-pw15!", name = "Kim")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView

            openFind(activity, R.string.find_psw)
            verifyPhone(activity, server, "member15", "AUTH_RECOVER_PASSWORD")
            val reset = AccountScreens.loginScreen(activity) as ResetPwFragment
            // The two fields read what they take: the new password and its repeat.
            assertEquals(activity.getString(R.string.password_state_text), reset.requireView().findViewById<EditText>(R.id.et_email)!!.hint.toString())
            assertEquals(activity.getString(R.string.confirm_password_state_text), reset.requireView().findViewById<EditText>(R.id.et_password)!!.hint.toString())
            // A refused password (no special character) shows the rule under its field, readable and uncovered, and
            // 비밀번호 변경 stays off.
            val form = reset.binding as app.ui.binding.FragmentLoginResetPwBinding
            form.containerView.setText("Lotuswave74")
            StartApp.settle(300)
            val below = IntArray(2).also { form.containerView.getLocationOnScreen(it) }[1] + form.containerView.height
            assertEquals(activity.getString(R.string.input_pw_message), form.titleView.text.toString())
            assertTrue(form.titleView.isShown && form.titleView.height > 0 && IntArray(2).also { form.titleView.getLocationOnScreen(it) }[1] >= below)
            assertEquals(null, jalvitro.mobile.testing.Finger.coverOf(form.titleView))
            assertFalse(form.confirmButton.isEnabled)
            // Seven characters, typed twice, are refused as sign-up refuses them: the rule shows, the button stays off.
            form.containerView.setText("Kq7!wz3")
            form.secondaryView.setText("Kq7!wz3")
            StartApp.settle(300)
            assertEquals(activity.getString(R.string.input_pw_message), form.titleView.text.toString())
            assertFalse(form.confirmButton.isEnabled)
            // A repeat that differs says so under its field, uncovered.
            form.containerView.setText("new-pw15!")
            form.secondaryView.setText("new-pw15?")
            StartApp.settle(300)
            assertEquals(activity.getString(R.string.input_pw_message_2), form.headerView.text.toString())
            val belowRepeat = IntArray(2).also { form.secondaryView.getLocationOnScreen(it) }[1] + form.secondaryView.height
            assertTrue(form.headerView.isShown && form.headerView.height > 0 && IntArray(2).also { form.headerView.getLocationOnScreen(it) }[1] >= belowRepeat)
            assertEquals(null, jalvitro.mobile.testing.Finger.coverOf(form.headerView))
            assertFalse(form.confirmButton.isEnabled)
            reset.requireView().findViewById<EditText>(R.id.et_email)!!.setText("new-pw15!")
            reset.requireView().findViewById<EditText>(R.id.et_password)!!.setText("new-pw15!")
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.account_reset_password_button))
            StartApp.settle(1500)
            val member = server.state.members.values.single { it.loginId == "member15" }
            assertEquals(server.state.hash(member.salt, "new-pw15!"), member.passwordHash)
            // The success dialog's confirm leaves the reset: back to the login start.
            assertTrue(AccountScreens.dialogTexts().contains(activity.getString(R.string.reset_password_request_message_2)))
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))
            StartApp.settle(1500)
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)

            openFind(activity, R.string.find_id)
            verifyPhone(activity, server, "Kim", "AUTH_RECOVER_ID")
            assertTrue(AccountScreens.loginScreen(activity) is FindIdCompleteFragment)
            // The result reads the screen's heading, then the found id once, below it.
            val result = AccountScreens.loginScreen(activity)!!.requireView()
            assertEquals(listOf(activity.getString(R.string.find_id), "member15", activity.getString(R.string.account_login_button), activity.getString(R.string.find_psw)),
                StartApp.visibleTexts(result))
            val id = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.LoginAccountBinding>(result)!!.titleText
            val heading = (id.parent as android.view.ViewGroup).getChildAt(0)
            val headingAt = IntArray(2).also { heading.getLocationOnScreen(it) }
            val idAt = IntArray(2).also { id.getLocationOnScreen(it) }
            assertTrue(idAt[1] >= headingAt[1] + heading.height)
            // Its log-in card ("로그인"), tapped, opens the id/password log-in.
            val login = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.LoginAccountBinding>(AccountScreens.loginScreen(activity)!!.requireView())!!.topCard
            assertEquals(listOf(activity.getString(R.string.account_login_button)), StartApp.visibleTexts(login))
            AccountScreens.tap(login)
            StartApp.settle(1500)
            assertTrue(AccountScreens.loginScreen(activity) is jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment)
            // The right phone and code under another name: the stand-in's refusal shows in the dialog, whose 확인 goes back.
            AccountScreens.tapText(window, activity.getString(R.string.find_id))
            StartApp.settle(1500)
            verifyPhone(activity, server, "Kim", "AUTH_RECOVER_ID", otherName = "Park")
            assertEquals(listOf("No account matches that information.", activity.getString(R.string.positive_text_5)), AccountScreens.dialogTexts())
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))
            StartApp.settle(1500)
            assertTrue(AccountScreens.loginScreen(activity) is FindFragment)
        } finally {
            server.stop()
        }
    }

    @Test
    fun findsTheIdAndResetsThePasswordByEmail() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            AccountScreens.member(server, "member16", "old-pw16!", name = "Lee")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView

            // Find password by e-mail: the code the stand-in kept opens the reset, which sets the new password.
            openFind(activity, R.string.find_psw)
            verifyEmail(activity, server, "member16", "AUTH_RECOVER_PASSWORD")
            val reset = (AccountScreens.loginScreen(activity) as ResetPwFragment).requireView()
            reset.findViewById<EditText>(R.id.et_email)!!.setText("new-pw16!")
            reset.findViewById<EditText>(R.id.et_password)!!.setText("new-pw16!")
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.account_reset_password_button))
            StartApp.settle(1500)
            val member = server.state.members.values.single { it.loginId == "member16" }
            assertEquals(server.state.hash(member.salt, "new-pw16!"), member.passwordHash)
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))
            StartApp.settle(1500)

            // Find id by e-mail: a wrong code is refused, the right one shows the member's id.
            openFind(activity, R.string.find_id)
            verifyEmail(activity, server, "Lee", "AUTH_RECOVER_ID", wrongFirst = true)
            assertTrue(AccountScreens.loginScreen(activity) is FindIdCompleteFragment)
            assertTrue(StartApp.visibleTexts(AccountScreens.loginScreen(activity)!!.requireView()).contains("member16"))
        } finally {
            server.stop()
        }
    }

    /**
     * The tab bar's e-mail tab, tapped, shows the e-mail panel; types [nameOrId] and the member's address, sends, and
     * checks the code the stand-in kept for [type] (a wrong one first, refused, when [wrongFirst]).
     */
    private fun verifyEmail(activity: FragmentActivity, server: BackendStandIn, nameOrId: String, type: String, wrongFirst: Boolean = false) {
        val form = (AccountScreens.loginScreen(activity) as FindFragment).binding as PhoneSignupBinding
        assertEquals(listOf(activity.getString(R.string.joinUs8), activity.getString(R.string.joinUs10)), StartApp.visibleTexts(form.formTabs))
        AccountScreens.tapText(form.formTabs, activity.getString(R.string.joinUs10))
        StartApp.settle(1000)
        assertTrue(form.secondInput.isShown && !form.fourthInput.isShown)
        form.thirdInput.setText(nameOrId)
        form.secondInput.setText("member16@example.com")
        StartApp.settle(1000)
        AccountScreens.tapText(form.root, activity.getString(R.string.email_error_state_text))
        StartApp.settle(1500)
        val code = server.state.emailCodes.getValue(server.state.emailKey(type, "member16@example.com"))
        assertTrue(form.firstInput.isShown)
        if (wrongFirst) {
            form.firstInput.setText(if (code == "111111") "222222" else "111111")
            StartApp.settle(300)
            AccountScreens.tapText(form.root, activity.getString(R.string.positive_text_5))
            StartApp.settle(1500)
            assertTrue(AccountScreens.dialogTexts().contains("The verification code is wrong."))
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))
            StartApp.settle(500)
            assertTrue(AccountScreens.loginScreen(activity) is FindFragment)
        }
        form.firstInput.setText(code)
        StartApp.settle(300)
        AccountScreens.tapText(form.root, activity.getString(R.string.positive_text_5))
        StartApp.settle(2000)
    }

    /** The login request from the app shows the start screen; its id/password button, then the find link [link]. */
    private fun openFind(activity: FragmentActivity, link: Int) {
        AppNavigator.navigateToLogin()
        StartApp.settle(1500)
        assertTrue(AccountScreens.loginScreen(activity) is StartFragment)
        AccountScreens.tapText(activity.window.decorView, activity.getString(R.string.social_login_system))
        StartApp.settle(1500)
        AccountScreens.tapText(activity.window.decorView, activity.getString(link))
        StartApp.settle(1500)
    }

    /** Types [nameOrId], picks Korea in the country sheet, types the phone, sends and checks the code the stand-in kept for [type] (under [otherName], typed after the send, if given). */
    private fun verifyPhone(activity: FragmentActivity, server: BackendStandIn, nameOrId: String, type: String, otherName: String? = null) {
        val find = AccountScreens.loginScreen(activity) as FindFragment
        val form = find.binding as PhoneSignupBinding
        // The first field's hint names what it takes: the name to find the id, the id to reset the password.
        val field = if (type == "AUTH_RECOVER_ID") R.string.sign_up_name_field else R.string.validated_input_message
        assertEquals(activity.getString(field), form.thirdInput.hint.toString())
        // The phone field reads what it takes; the country label starts at the device's country; the code
        // field waits for a sent code.
        assertEquals(activity.getString(R.string.sign_up_phone_helper), form.fourthInput.hint.toString())
        assertEquals("KR+82", form.firstLabel.text.toString())
        assertFalse(form.firstInput.isShown)
        form.thirdInput.setText(nameOrId)
        AccountScreens.tap(form.firstLabel)
        StartApp.settle(1500)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.list_input_app_compat_edit_text_2)!!.setText("대한민국")
        StartApp.settle(1000)
        AccountScreens.tapText(sheet, "+82")
        StartApp.settle(1000)
        assertEquals("KR+82", form.firstLabel.text.toString())
        form.fourthInput.setText("01012345678")
        StartApp.settle(1000)
        // The tab bar's two tabs, then each field's label naming it, with no copy of what was typed, and the send card's
        // word once (the picked country sent no code).
        val texts = StartApp.visibleTexts(form.root)
        assertEquals(listOf(activity.getString(R.string.joinUs8), activity.getString(R.string.joinUs10), activity.getString(field), nameOrId, activity.getString(R.string.lambda_error_msg), "KR+82", "010-1234-5678",
            activity.getString(R.string.account_send_code), activity.getString(R.string.positive_text_5)), texts)
        AccountScreens.tapText(activity.window.decorView, activity.getString(R.string.account_send_code))
        StartApp.settle(1500)
        assertEquals(activity.getString(R.string.sign_up_code_hint), form.firstInput.hint.toString())
        assertTrue(form.firstInput.isShown)
        otherName?.let { form.thirdInput.setText(it); StartApp.settle(300) }
        form.firstInput.setText(server.state.smsCodes[server.state.smsKey(type, "82", "01012345678")])
        StartApp.settle(300)
        // The code-check button reads 확인.
        AccountScreens.tapText(activity.window.decorView, activity.getString(R.string.positive_text_5))
        StartApp.settle(2000)
    }
}
