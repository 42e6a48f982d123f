package jalvitro.mobile.account

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import bindings.AppleWebBinding
import dagger.hilt.internal.GeneratedComponentManager
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.webview.AppleWebFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 3: from the launcher, the start screen's Apple button opens Apple's sign-in page; the page's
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
            val http = URL(server.baseUrl + "auth/sign-up/apple").openConnection() as HttpURLConnection
            http.requestMethod = "POST"; http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write("{\"accessKey\":\"apple-token-15\"}".toByteArray()) }
            check(http.responseCode == 200)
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

            val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
                .userSessionProvider.get() as UserSession
            val member = server.state.memberForToken("Bearer " + session.getStringPref(session, "access_token"))
            assertEquals("apple-token-15", member?.loginId)
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }
}
