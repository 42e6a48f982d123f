package jalvitro.mobile.account

import androidx.fragment.app.FragmentActivity
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import app.ui.binding.AccountFormBinding
import app.ui.binding.DetailFormBinding
import app.ui.binding.FilterChipsBinding
import app.ui.binding.MemberFormBinding
import app.ui.binding.PhoneInputBinding
import app.ui.binding.ValidatedInputBinding
import jalvitro.mobile.R
import jalvitro.mobile.booking.BookingScreens
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import org.robolectric.Shadows.shadowOf
import jalvitro.stub.server.BackendStandIn
import jalvitro.stub.server.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the launcher, the my tab's log-in card, the id/password log-in and its join link open the
 * sign-up: terms (a term's 보기 page opened and left), id (checked with the stand-in), password, phone with
 * the SMS code the stand-in kept (a wrong code first), personal info; the stand-in stores the new member
 * and the app holds its tokens; the recommender step then takes a friend's invite code (a wrong one first)
 * and leaves for home, or is skipped through its dialog's 건너뛰기.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class SignUpTest {
    @Test
    fun signsUpThroughEveryStep() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            AccountScreens.member(server, "friend1515", "friend-pw15!", name = "Friend")
            val friendCode = server.state.members.values.single { it.loginId == "friend1515" }.inviteCode
            val (activity, member) = signUpToTheRecommender(server)
            val window = activity.window.decorView

            // The recommender step: a wrong invite code shows the stand-in's message; the friend's code is taken,
            // and the step leaves for home.
            val recommender = AccountScreens.rootScreen(activity).let { it as? InputRecommenderFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window)) }
            val shown = StartApp.visibleTexts(window)
            assertTrue(shown.toString(), listOf(R.string.recommender_title, R.string.recommender_notice, R.string.input_recommender_text_2, R.string.input_recommender_text)
                .all { activity.getString(it) in shown })
            val codeField = (recommender.binding as DetailFormBinding).inputField
            codeField.setText("NOPE1515")
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.input_recommender_text_2))
            StartApp.settle(1500)
            assertTrue(AccountScreens.dialogTexts().toString(), "recommend code NOPE1515 does not exist" in AccountScreens.dialogTexts())
            AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))
            StartApp.settle(300)
            assertEquals(null, member.recommendCodeUsed)
            codeField.setText(friendCode)
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.input_recommender_text_2))
            StartApp.settle(3000)
            assertEquals(friendCode, member.recommendCodeUsed)
            assertTrue(AccountScreens.rootScreen(activity).toString(), AccountScreens.rootScreen(activity) is MainRootFragment)
            assertTrue(StartApp.visibleTexts(window).toString(), "Popular now" in StartApp.visibleTexts(window))
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }

    /** The recommender step's 건너뛰기 asks first, in a dialog with its question, its note and both buttons: 취소 stays, 건너뛰기 leads home. */
    @Test
    fun skipsTheRecommenderStep() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val (activity, member) = signUpToTheRecommender(server)
            val window = activity.window.decorView
            val words = listOf(R.string.recommender_skip_dialog_title, R.string.recommender_skip_dialog_description,
                R.string.recommender_skip_dialog_cancel, R.string.recommender_skip_dialog_confirm).map { activity.getString(it) }
            AccountScreens.tapText(window, activity.getString(R.string.input_recommender_text))
            StartApp.settle(500)
            assertEquals(words, AccountScreens.dialogTexts())
            AccountScreens.tapText(AccountScreens.latestDialogView(), words[2])
            StartApp.settle(500)
            assertEquals(emptyList<String>(), AccountScreens.dialogTexts())
            assertTrue(AccountScreens.rootScreen(activity) is InputRecommenderFragment)
            AccountScreens.tapText(window, activity.getString(R.string.input_recommender_text))
            StartApp.settle(500)
            AccountScreens.tapText(AccountScreens.latestDialogView(), words[3])
            StartApp.settle(3000)
            assertEquals(null, member.recommendCodeUsed)
            assertTrue(AccountScreens.rootScreen(activity).toString(), AccountScreens.rootScreen(activity) is MainRootFragment)
            assertTrue(StartApp.visibleTexts(window).toString(), "Popular now" in StartApp.visibleTexts(window))
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }

    /** The sign-up from the launcher up to the recommender step, each step's words checked; the activity and the new member. */
    private fun signUpToTheRecommender(server: BackendStandIn): Pair<FragmentActivity, Member> {
        val activity = StartApp.launch(8000) as FragmentActivity
        val window = activity.window.decorView
        // The logged-out my tab's log-in card opens the login's start screen.
        AccountScreens.tapText(window, "마이")
        StartApp.settle(3000)
        AccountScreens.tapText(window, activity.getString(R.string.hyper_link_hyper_link_item_text))
        StartApp.settle(1500)
        AccountScreens.tapText(window, activity.getString(R.string.social_login_system))
        StartApp.settle(1500)
        AccountScreens.tapText(window, activity.getString(R.string.account_join_link))
        StartApp.settle(1500)

        // Each step shows its words; the user checks the required terms by their words and goes on.
        assertTrue(AccountScreens.loginScreen(activity) is TermsFragment)
        // The service term's 보기 opens its page; the device's back leaves it for the terms (the page, which no
        // web front serves here, never finished loading, so no script is asked).
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_terms_view))
        StartApp.settle(2000)
        val page = AccountScreens.loginScreen(activity).let { it as? WebFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window)) }
        val pageView = (page.getBinding2() as FilterChipsBinding).webView
        assertTrue(shadowOf(pageView).lastLoadedUrl, shadowOf(pageView).lastLoadedUrl.orEmpty().endsWith("/policy/termsOfService"))
        assertTrue(pageView.isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        StartApp.settle(1500)
        assertTrue(AccountScreens.loginScreen(activity).toString(), AccountScreens.loginScreen(activity) is TermsFragment)
        val required = listOf(R.string.sign_up_terms_age, R.string.sign_up_terms_service, R.string.sign_up_terms_privacy, R.string.sign_up_terms_location)
        required.forEach { AccountScreens.tapText(window, activity.getString(it)) }
        StartApp.settle(300)
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_terms_next))
        StartApp.settle(1500)

        val idForm = (AccountScreens.loginScreen(activity) as InputIdFragment).binding as ValidatedInputBinding
        assertEquals(activity.getString(R.string.sign_up_id_hint), idForm.emailInput.hint.toString())
        idForm.emailInput.setText("newmember15")
        StartApp.settle(300)
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_next))
        StartApp.settle(1500)

        val pwForm = (AccountScreens.loginScreen(activity) as InputPwFragment).binding as AccountFormBinding
        // The empty field's hint states the rule the step checks.
        assertTrue(pwForm.nameEditText.isShown)
        assertEquals("영문+숫자+특수문자 8~30자", pwForm.nameEditText.hint.toString())
        // A refused password (no special character) shows the rule under its field, readable and uncovered, and 다음 stays off.
        pwForm.nameEditText.setText("Harbor5521")
        StartApp.settle(300)
        val rule = pwForm.emailErrorText
        val below = IntArray(2).also { pwForm.nameEditText.getLocationOnScreen(it) }[1] + pwForm.nameEditText.height
        assertEquals(activity.getString(R.string.input_pw_message), rule.text.toString())
        assertTrue(rule.isShown && rule.height > 0 && IntArray(2).also { rule.getLocationOnScreen(it) }[1] >= below)
        assertEquals(null, jalvitro.mobile.testing.Finger.coverOf(rule))
        assertFalse(pwForm.submitButton.isEnabled)
        // A differing repeat says so under its field (비밀번호 확인), readable and uncovered, and 다음 stays off; the
        // matching repeat takes the word away and turns 다음 on.
        val mismatch = "비밀번호가 일치하지 않아요."
        val repeatWord = pwForm.nameErrorText
        pwForm.nameEditText.setText("Lunar*owl57")
        pwForm.emailEditText.setText("Lunar*owl75")
        assertTrue(StartApp.visibleTexts(window).toString(), BookingScreens.until { repeatWord.isShown && repeatWord.text.toString() == mismatch })
        val belowRepeat = IntArray(2).also { pwForm.emailEditText.getLocationOnScreen(it) }[1] + pwForm.emailEditText.height
        assertTrue(repeatWord.height > 0 && IntArray(2).also { repeatWord.getLocationOnScreen(it) }[1] >= belowRepeat)
        assertEquals(null, jalvitro.mobile.testing.Finger.coverOf(repeatWord))
        assertFalse(pwForm.submitButton.isEnabled)
        pwForm.emailEditText.setText("Lunar*owl57")
        assertTrue(StartApp.visibleTexts(window).toString(), BookingScreens.until { mismatch !in StartApp.visibleTexts(window) && pwForm.submitButton.isEnabled })
        pwForm.nameEditText.setText("new-pw15!")
        pwForm.emailEditText.setText("new-pw15!")
        StartApp.settle(300)
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_next))
        StartApp.settle(1500)

        // The send card, disabled while the number is empty, is enabled once the typed number is checked.
        val phoneForm = (AccountScreens.loginScreen(activity) as InputPhoneNumFragment).binding as PhoneInputBinding
        assertFalse(phoneForm.cardView.isEnabled)
        phoneForm.emailInput.setText("01098765432")
        StartApp.settle(1000)
        AccountScreens.tapText(window, activity.getString(R.string.send_verification_code))
        // The code's message ("인증번호를 보냈어요.") lies over 다음 until it goes, while the code is typed.
        AccountScreens.untilShownAndGone(window, "인증번호를 보냈어요.")
        // The step's 다음 checks the typed code (PhoneInputBinding's listener 1, SignUpCoroutine): a wrong one,
        // which the stand-in refuses, shows the code's error, whose confirm empties the code.
        val sent = server.state.smsCodes.values.single()
        phoneForm.nameInput.setText(if (sent == "000000") "111111" else "000000")
        StartApp.settle(300)
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_next))
        StartApp.settle(1500)
        assertTrue(AccountScreens.dialogTexts().toString(), activity.getString(R.string.phone_input_update_field_error_text) in AccountScreens.dialogTexts())
        assertTrue(AccountScreens.loginScreen(activity) is InputPhoneNumFragment)
        AccountScreens.tapText(AccountScreens.latestDialogView(), activity.getString(R.string.positive_text_5))
        StartApp.settle(300)
        assertEquals("", phoneForm.nameInput.text.toString())
        phoneForm.nameInput.setText(sent)
        StartApp.settle(300)
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_next))
        StartApp.settle(1500)

        val infoStep = AccountScreens.loginScreen(activity).let { it as? InputInfoFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window) + AccountScreens.dialogTexts()) }
        val infoForm = infoStep.binding as MemberFormBinding
        infoForm.phoneField.setText("Lee")
        // The birth date typed key by key shows as the date it is.
        AccountScreens.typeKeys(infoForm.emailField, "19900101")
        assertEquals("1990.01.01", infoForm.emailField.text.toString())
        AccountScreens.typeKeys(infoForm.passwordField, "lee@example.com")
        StartApp.settle(1000)
        // The sex radio in its group: the tap picks the sex, which enables the submit.
        assertFalse(infoForm.submitButton.isEnabled)
        AccountScreens.tapText(window, activity.getString(R.string.member_sex_type_female))
        StartApp.settle(300)
        // A well-formed email shows no format error.
        assertFalse(StartApp.visibleTexts(window).toString(), activity.getString(R.string.network_error_text) in StartApp.visibleTexts(window))
        AccountScreens.tapText(window, activity.getString(R.string.sign_up_submit))
        StartApp.settle(3000)

        val member = server.state.members.values.single { it.loginId == "newmember15" }
        assertEquals("01098765432", member.cellPhone)
        assertEquals("FEMALE", member.sex)
        assertEquals("19900101", member.birthdate)
        assertEquals(server.state.hash(member.salt, "new-pw15!"), member.passwordHash)
        val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
            .userSessionProvider.get() as UserSession
        assertEquals(member, server.state.memberForToken("Bearer " + session.getStringPref(session, "access_token")))

        return activity to member
    }
}
