package jalvitro.mobile.account

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.deeplink.AppNavigator
import app.receipt.upload.WebAppInterface
import app.ui.binding.FilterChipsBinding
import com.melvotra.sdk.data.sdk.IamPortResponse
import com.melvotra.sdk.domain.core.Iamport
import jalvitro.mobile.R
import jalvitro.mobile.media.currentScreen
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.identify.IdentifyWithIamportFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Identity certification, as the code starts it: a web page's IDENTIFICATION link (DANAL) opens
 * the identify screen, whose view model gets a certification key from the stand-in, certifies with the
 * Iamport SDK (its stand-in certifies because this test's own call says so) and sends the certification
 * back; the stand-in marks the member identified and the app shows its success notice.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class IdentityCertificationTest {
    @Test
    fun aWebPagesDanalLinkCertifiesTheMember() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server, "member15", "secret-pw15")
            val activity = StartApp.launch(8000) as FragmentActivity
            AppNavigator.openWebPage("https://web.stand-in.test/my-info", title = "My info")
            StartApp.settle(2000)
            val webView: WebView = ((currentScreen(activity) as WebFragment).getBinding2() as FilterChipsBinding).webView
            // The device's certification, as a person would complete it in the SDK's screens.
            Iamport.presetResponse = IamPortResponse(success = true, imp_uid = "imp_15")
            (shadowOf(webView).getJavascriptInterface("Yeoshin") as WebAppInterface)
                .callCustomScheme("jalvitro://identification?type=DANAL")
            StartApp.settle(3000)

            assertTrue(currentScreen(activity) is IdentifyWithIamportFragment)
            assertTrue(server.state.members.values.single { it.loginId == "member15" }.identified)
            // The success notice, under the main loading the view model shows after it.
            val texts = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { StartApp.visibleTexts(it.window!!.decorView) }
            assertTrue(texts.toString(), activity.getString(R.string.verify_success_done) in texts)
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }
}
