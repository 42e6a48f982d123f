package jalvitro.mobile.entry

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.dialog.EventBus
import app.navigation.DialogHelper
import app.share.ShareDialogFragment
import app.ui.binding.ButtonRowBinding
import app.ui.binding.CameraOverlayBinding
import app.ui.binding.HomeTabBinding
import jalvitro.mobile.R
import jalvitro.mobile.ai.AnalysisScreens
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Share of a face analysis result: the result's share icon opens the share sheet, which asks the
 * stand-in for the result's link; KakaoTalk share finds no KakaoTalk (Kakao stand-in) and shows the
 * app's notice, and the system share sends the link.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class AnalysisShareTest {
    @Test
    fun resultShareSheetSharesTheStandInLinkAndKakaoTalkFallsBack() {
        val server = BackendStandIn.start()
        try {
            val activity = analysedResult(server)
            val result = AnalysisScreens.screen(activity) as AnalysesResultFragment
            Finger.tap((result.binding as HomeTabBinding).fourthView)
            StartApp.settle(1500)
            val sheet = result.parentFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment
            val rows = sheet.binding as ButtonRowBinding
            assertTrue(StartApp.visibleTexts(rows.root).containsAll(listOf("카카오톡", "링크 복사", "더보기")))
            // The first tap asks the stand-in for the result's link and shares it at once: 더보기 sends it in the chooser.
            AnalysisScreens.clickText(rows.root, "더보기")
            StartApp.settle(3000)
            val link = server.state.shareLinks.entries.single { it.key.startsWith("CONTEXT:") }.value.get("url").asString
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
            // Opened again, the first tap on 카카오톡 shows the notice at once (its 확인 closes it); the taps after
            // it share the stored link (once the first tap's notice, which lies over the sheet's rows, has gone).
            Finger.tap((result.binding as HomeTabBinding).fourthView)
            StartApp.settle(1500)
            val again = result.parentFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment
            val againRows = again.binding as ButtonRowBinding
            AnalysisScreens.clickText(againRows.root, "카카오톡")
            StartApp.settle(3000)
            assertTrue(AnalysisScreens.dialogTexts().contains(activity.getString(R.string.share_message)))
            AnalysisScreens.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "확인")
            StartApp.settle(1500)
            assertTrue(AnalysisScreens.dialogTexts().isEmpty())
            AnalysisScreens.clickText(againRows.root, "카카오톡")
            StartApp.settle(1500)
            assertTrue(AnalysisScreens.dialogTexts().contains(activity.getString(R.string.share_message)))
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }

    /** A first tap whose link the stand-in gives shows no error notice over the sheet, only its share. */
    @Test
    fun aFirstShareThatGetsItsLinkShowsNoErrorNotice() {
        val server = BackendStandIn.start()
        try {
            val activity = analysedResult(server)
            val result = AnalysisScreens.screen(activity) as AnalysesResultFragment
            Finger.tap((result.binding as HomeTabBinding).fourthView)
            StartApp.settle(1500)
            val rows = (result.parentFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment).binding as ButtonRowBinding
            AnalysisScreens.clickText(rows.root, "카카오톡")
            StartApp.settle(1000)
            assertTrue(AnalysisScreens.dialogTexts().contains(activity.getString(R.string.share_message)))
            assertFalse(StartApp.visibleTexts(rows.root.rootView).contains(activity.getString(R.string.check_writeable_status_message)))
        } finally {
            StartApp.endLaunched()
            server.stop()
        }
    }

    /** A member's photo taken in the face detector, analysed on the stand-in, with its result shown. */
    private fun analysedResult(server: BackendStandIn): FragmentActivity {
        StartApp.pointApiAt(server.baseUrl)
        StartApp.signedInMember(server)
        val activity = StartApp.launch(8000) as FragmentActivity
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        DialogHelper.navigate(R.id.action_terms_ui_naver_terms, null, EventBus)
        StartApp.settle(2000)
        val detector = AnalysisScreens.screen(activity) as FaceDetectorFragment
        AnalysisScreens.placeFace(detector)
        StartApp.settle(1000)
        Finger.tap((detector.binding as CameraOverlayBinding).actionButton)
        StartApp.settle(5500)
        return activity
    }
}
