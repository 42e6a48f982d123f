package jalvitro.mobile.account

import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import app.ui.binding.AccountFormBinding
import app.ui.binding.ConsentFormBinding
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

            val terms = AccountScreens.loginScreen(activity) as TermsFragment
            val consent = terms.binding as ConsentFormBinding
            listOf(consent.secondCheckBox, consent.thirdCheckBox, consent.fourthCheckBox, consent.fifthCheckBox).forEach { it.isChecked = true }
            StartApp.settle(300)
            consent.selectAllButton.performClick()
            StartApp.settle(1500)

            val idStep = AccountScreens.loginScreen(activity) as InputIdFragment
            val idForm = idStep.binding as ValidatedInputBinding
            idForm.emailInput.setText("newmember15")
            StartApp.settle(300)
            idForm.submitButton.performClick()
            StartApp.settle(1500)

            val pwStep = AccountScreens.loginScreen(activity) as InputPwFragment
            val pwForm = pwStep.binding as AccountFormBinding
            pwForm.nameEditText.setText("new-pw15!")
            pwForm.emailEditText.setText("new-pw15!")
            StartApp.settle(300)
            pwForm.submitButton.performClick()
            StartApp.settle(1500)

            val phoneStep = AccountScreens.loginScreen(activity) as InputPhoneNumFragment
            val phoneForm = phoneStep.binding as PhoneInputBinding
            phoneForm.emailInput.setText("01098765432")
            StartApp.settle(1000)
            phoneForm.cardView.performClick()
            StartApp.settle(1500)
            phoneForm.nameInput.setText(server.state.smsCodes.values.single())
            StartApp.settle(300)
            phoneForm.titleText.performClick()
            StartApp.settle(1500)

            val infoStep = AccountScreens.loginScreen(activity).let { it as? InputInfoFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window) + AccountScreens.dialogTexts()) }
            val infoForm = infoStep.binding as MemberFormBinding
            infoForm.phoneField.setText("Lee")
            infoForm.emailField.setText("19900101")
            infoForm.passwordField.setText("lee@example.com")
            // The sex radio in its group: the tap picks the sex, which enables the submit.
            assertFalse(infoForm.submitButton.isEnabled)
            AccountScreens.tap(infoForm.optionOne)
            StartApp.settle(300)
            AccountScreens.tap(infoForm.submitButton)
            StartApp.settle(3000)

            val member = server.state.members.values.single { it.loginId == "newmember15" }
            assertEquals("01098765432", member.cellPhone)
            assertEquals("FEMALE", member.sex)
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
