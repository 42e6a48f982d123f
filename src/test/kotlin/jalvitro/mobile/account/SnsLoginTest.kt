package jalvitro.mobile.account

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.kakao.sdk.auth.KakaoTalkAccount
import com.kakao.sdk.auth.TalkAuthCodeActivity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.model.User
import com.navercorp.nid.NaverAccount
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.navercorp.nid.profile.data.NidProfile
import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import bindings.AppleWebBinding
import app.ui.binding.MemberFormBinding
import app.ui.binding.PhoneInputBinding
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import dagger.hilt.internal.GeneratedComponentManager
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.webview.AppleWebFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import jalvitro.mobile.ui.screen.login.start.StartFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * From the launcher, the start screen's Apple button opens Apple's sign-in page; the page's
 * redirect (the test's own call: no Apple server signs anyone in here) hands its token to the start
 * screen, whose SNS flow asks the stand-in (dry run, then sign-in) and ends logged in as that member.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class SnsLoginTest {
    @Test
    fun appleSignInFromTheStartScreenLogsTheMemberIn() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            postSignUp(server, "auth/sign-up/apple", "{\"accessKey\":\"apple-token-15\"}")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            // A device has its id (the Apple page reads it); Robolectric leaves it unset.
            Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            AccountScreens.tapText(window, activity.getString(R.string.social_login_apple))
            StartApp.settle(1500)

            val page = AccountScreens.loginScreen(activity).let { it as? AppleWebFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window)) }
            val webView = (page.getBinding2() as AppleWebBinding).wvApple
            shadowOf(webView).webViewClient.onPageFinished(webView, "jalvitro://apple?token=apple-token-15")
            StartApp.settle(3000)

            val member = loggedInMember(server)
            assertEquals("apple-token-15", member?.loginId)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }
    /**
     * KakaoTalk: the test signs an account in to the KakaoTalk stand-in (no Kakao server signs anyone
     * in here) and puts KakaoTalk on the device; the start screen's KakaoTalk button then runs the
     * app's Kakao login (authorization code, token exchange, profile) and its backend dry run and
     * sign-in, which log in the stand-in's Kakao member.
     */
    @Test
    fun kakaoTalkSignInFromTheStartScreenLogsTheMemberIn() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            postSignUp(server, "auth/sign-up", "{\"provider\":\"KAKAO\",\"accessKey\":\"kakao-token-15\",\"email\":\"k15@example.com\"}")
            val activity = kakaoTalkLogin("kakao-token-15", Account(phoneNumber = "+82 10-1234-5678"))

            val member = loggedInMember(server)
            assertEquals("kakao-token-15", member?.loginId)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            KakaoTalkAccount.signIn(null, null)
            StartApp.endLaunched()
            server.stop()
        }
    }

    /**
     * A new Kakao member: the stand-in has no member with that Kakao token, so the dry run answers
     * AUTH_MEMBER_NOT_EXIST and the app signs the KakaoTalk profile (a Korean phone number) up.
     */
    @Test
    fun kakaoTalkSignInOfANewMemberSignsTheProfileUp() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            kakaoTalkLogin("kakao-new-15", Account(name = "Kim Min", birthyear = "1990", birthday = "0101", gender = Gender.FEMALE, email = "new15@example.com", phoneNumber = "+82 10-2345-6789"))
            val member = server.state.findByLogin("KAKAO", "kakao-new-15") ?: throw AssertionError("no member signed up")
            assertEquals("new15@example.com", member.email)
            assertEquals("1023456789", member.cellPhone)
            assertEquals("Kim Min", member.name)
            assertEquals("19900101", member.birthdate)
        } finally {
            KakaoTalkAccount.signIn(null, null)
            StartApp.endLaunched()
            server.stop()
        }
    }

    /**
     * Naver: with no account signed in the Naver stand-in reports the user's cancel (the app gives its own client id
     * and secret), which leaves the start screen as it was; then the test signs an account in to the Naver stand-in (no
     * Naver server signs anyone in here); the start screen's Naver button runs the app's Naver login (tokens, profile) and the
     * SNS flow's dry run and sign-in with the Naver access token log in the stand-in's Naver member.
     */
    @Test
    fun naverSignInFromTheStartScreenLogsTheMemberIn() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            postSignUp(server, "auth/sign-up", "{\"provider\":\"NAVER\",\"accessKey\":\"naver-token-15\",\"email\":\"n15@example.com\"}")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            // With no Naver account signed in, the user cancels Naver's log-in: no error shows, the start screen stays.
            AccountScreens.tapText(window, activity.getString(R.string.social_login_naver))
            StartApp.settle(3000)
            assertEquals(emptyList<String>(), AccountScreens.dialogTexts())
            assertTrue(AccountScreens.loginScreen(activity) is StartFragment)

            NaverAccount.signIn("naver-token-15", "naver-refresh-15", NidProfile(id = "n15", name = "Lee Naver", email = "n15@example.com"))
            AccountScreens.tapText(window, activity.getString(R.string.social_login_naver))
            StartApp.settle(3000)

            val member = loggedInMember(server)
            assertEquals("naver-token-15", member?.loginId)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            NaverAccount.signIn(null, null, null)
            StartApp.endLaunched()
            server.stop()
        }
    }

    /**
     * A new Naver member: the stand-in has no member with that Naver token, so the dry run answers
     * AUTH_MEMBER_NOT_EXIST and the SNS flow's provider name opens the sign-up (terms, phone with the
     * stand-in's SMS code, personal info); the stand-in stores the Naver member and the app holds its tokens.
     */
    @Test
    fun naverSignInOfANewMemberJoinsThroughTheSignUp() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            NaverAccount.signIn("naver-new-15", "naver-new-refresh", NidProfile(id = "nn15", name = "Choi Naver", email = "nn15@example.com"))
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            AccountScreens.tapText(window, activity.getString(R.string.social_login_naver))
            StartApp.settle(3000)

            val terms = AccountScreens.loginScreen(activity).let { it as? TermsFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window) + AccountScreens.dialogTexts()) }
            listOf(R.string.sign_up_terms_age, R.string.sign_up_terms_service, R.string.sign_up_terms_privacy, R.string.sign_up_terms_location)
                .forEach { AccountScreens.tapText(window, activity.getString(it)) }
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.sign_up_terms_next))
            StartApp.settle(1500)

            val phoneStep = AccountScreens.loginScreen(activity).let { it as? InputPhoneNumFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window)) }
            val phoneForm = phoneStep.binding as PhoneInputBinding
            phoneForm.emailInput.setText("01055556666")
            StartApp.settle(1000)
            AccountScreens.tapText(window, activity.getString(R.string.send_verification_code))
            // The code's message ("인증번호를 보냈어요.") lies over 다음 until it goes, while the code is typed.
            AccountScreens.untilShownAndGone(window, "인증번호를 보냈어요.")
            phoneForm.nameInput.setText(server.state.smsCodes.values.single())
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.sign_up_next))
            StartApp.settle(1500)

            val infoStep = AccountScreens.loginScreen(activity).let { it as? InputInfoFragment ?: throw AssertionError("$it: " + StartApp.visibleTexts(window) + AccountScreens.dialogTexts()) }
            val infoForm = infoStep.binding as MemberFormBinding
            // The info step shows the e-mail Naver's profile gave.
            assertEquals("nn15@example.com", infoForm.passwordField.text.toString())
            assertTrue(StartApp.visibleTexts(window).contains("nn15@example.com"))
            infoForm.phoneField.setText("Choi Naver")
            infoForm.emailField.setText("19920307")
            infoForm.passwordField.setText("nn15@example.com")
            StartApp.settle(1000)
            AccountScreens.tapText(window, activity.getString(R.string.member_sex_type_female))
            StartApp.settle(300)
            AccountScreens.tapText(window, activity.getString(R.string.sign_up_submit))
            StartApp.settle(3000)

            val member = server.state.findByLogin("NAVER", "naver-new-15") ?: throw AssertionError("no member signed up: " + AccountScreens.dialogTexts())
            assertEquals("01055556666", member.cellPhone)
            assertEquals(member, loggedInMember(server))
        } finally {
            NaverAccount.signIn(null, null, null)
            StartApp.endLaunched()
            server.stop()
        }
    }

    /**
     * Google: the device's credential service (a test shadow: Robolectric has none) hands over the
     * Google ID token credential the test set; the start screen's Google button runs the app's
     * credential request, and the SNS flow's dry run and sign-in with the ID token log in the
     * stand-in's Google member.
     */
    @Test
    @Config(shadows = [ShadowDeviceCredentials::class])
    fun googleSignInFromTheStartScreenLogsTheMemberIn() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            postSignUp(server, "auth/sign-up", "{\"provider\":\"GOOGLE\",\"accessKey\":\"google-token-15\",\"email\":\"g15@example.com\"}")
            val google = GoogleIdTokenCredential.Builder().setId("g15@example.com").setIdToken("google-token-15").setDisplayName("Park Google").build()
            ShadowDeviceCredentials.answer = android.credentials.Credential(google.type, google.data)
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            AccountScreens.tapText(window, activity.getString(R.string.social_login_google))
            StartApp.settle(3000)

            val member = loggedInMember(server)
            assertEquals("google-token-15", member?.loginId)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            ShadowDeviceCredentials.answer = null
            StartApp.endLaunched()
            server.stop()
        }
    }

    /**
     * Facebook: the start screen's Facebook button runs the Facebook SDK's login, which starts its
     * login activity for a result; the test answers it as the device's Facebook login would (no
     * Facebook app or page signs anyone in here) with an access token, and the SNS flow's dry run and
     * sign-in with that token log in the stand-in's Facebook member.
     */
    @Test
    fun facebookSignInFromTheStartScreenLogsTheMemberIn() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            postSignUp(server, "auth/sign-up", "{\"provider\":\"FACEBOOK\",\"accessKey\":\"facebook-token-15\",\"email\":\"f15@example.com\"}")
            val activity = StartApp.launch(8000) as FragmentActivity
            val window = activity.window.decorView
            AppNavigator.navigateToLogin()
            StartApp.settle(1500)
            AccountScreens.tapText(window, activity.getString(R.string.social_login_facebook))
            StartApp.settle(1500)

            val login = shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == FacebookActivity::class.java.name }
                ?: throw AssertionError("Facebook login not started: " + StartApp.visibleTexts(window))
            val request = login.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
            val token = AccessToken("facebook-token-15", request.applicationId, "fb15", listOf("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
            shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
            StartApp.settle(3000)

            val member = loggedInMember(server)
            assertEquals("facebook-token-15", member?.loginId)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }

    /** Signs [account] in to the KakaoTalk stand-in with [token], puts KakaoTalk on the device and taps the start screen's KakaoTalk button. */
    private fun kakaoTalkLogin(token: String, account: Account): FragmentActivity {
        KakaoTalkAccount.signIn(OAuthToken(token, "$token-refresh"), User(15L, account))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY").addCategory(Intent.CATEGORY_DEFAULT),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.kakao.talk"; name = "com.kakao.talk.Login" } },
        )
        val activity = StartApp.launch(8000) as FragmentActivity
        val window = activity.window.decorView
        AppNavigator.navigateToLogin()
        StartApp.settle(1500)
        AccountScreens.tapText(window, activity.getString(R.string.social_login_kakao_talk))
        StartApp.settle(1500)
        // KakaoTalk's code activity, as the app's login intent starts it.
        val talk = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == TalkAuthCodeActivity::class.java.name }
            ?: throw AssertionError("KakaoTalk login not started: " + StartApp.visibleTexts(window))
        Robolectric.buildActivity(TalkAuthCodeActivity::class.java, talk).create()
        StartApp.settle(3000)
        return activity
    }

    /** Registers a member on the stand-in through its sign-up endpoint [path] with the JSON [body]. */
    private fun postSignUp(server: BackendStandIn, path: String, body: String) {
        val http = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"; http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        check(http.responseCode == 200)
    }

    /** The stand-in's member that the app's stored access token belongs to. */
    private fun loggedInMember(server: BackendStandIn) = run {
        val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
            .userSessionProvider.get() as UserSession
        server.state.memberForToken("Bearer " + session.getStringPref(session, "access_token"))
    }
}
