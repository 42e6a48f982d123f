package jalvitro.mobile.account

import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import app.ui.binding.AccountFormBinding
import app.ui.binding.MemberFormBinding
import app.ui.binding.PhoneInputBinding
import app.ui.binding.ValidatedInputBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 2: from the launcher, the id/password log-in screen's join link opens the sign-up: terms, id
 * (checked with the stand-in), password, phone with the SMS code the stand-in kept, personal info;
 * the stand-in stores the new member and the app holds its tokens.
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
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            AccountScreens.tapText(window, activity.getString(R.string.social_login_system))
            StartApp.settle(1500)
            AccountScreens.tapText(window, activity.getString(R.string.account_join_link))
            StartApp.settle(1500)

            // Each step shows its words; the user checks the required terms by their words and goes on.
            assertTrue(AccountScreens.loginScreen(activity) is TermsFragment)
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
            StartApp.settle(1500)
            phoneForm.nameInput.setText(server.state.smsCodes.values.single())
            StartApp.settle(300)
            // The code is checked from the country code label ("KR+82": PhoneInputBinding's listener 1, SignUpCoroutine).
            AccountScreens.tapText(window, "KR+82")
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
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }
}
