package jalvitro.mobile.ai

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.brisavel.BrisaVelViewModel
import app.dialog.EventBus
import app.navigation.DialogHelper
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment
import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment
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

/**
 * From the skin log, a member who gave no birth date starts a face analysis: the face
 * analysis terms sheet with the stand-in's terms text, the age input (a member without an age gives it there), then the face detector, whose own
 * checks keep the capture button off for a face turned aside and turn it on for one that fills the
 * guide looking ahead.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class FaceAnalysisStartTest {
    @Test
    fun skinLogStartsAnAnalysisThroughTermsAndAgeToTheFaceDetector() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val member = server.state.members.values.single()
            member.birthdate = null
            val activity = StartApp.launch(8000) as FragmentActivity
            shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
            // The my page's skin log menu (MyPageMenuHandler kind 10) opens the skin log this way.
            DialogHelper.navigate(R.id.action_deeplink_else_2, null, EventBus)
            StartApp.settle(3000)
            assertTrue(AnalysisScreens.screen(activity) is IxviNixMainFragment)

            AnalysisScreens.clickText(activity.window.decorView, "AI 피부 분석 시작")
            StartApp.settle(3000)
            val sheet = activity.supportFragmentManager.findFragmentByTag("TermsDialogFragment") as DialogFragment
            assertTrue(StartApp.visibleTexts(sheet.requireDialog().window!!.decorView).contains("Photos are analysed and kept for 30 days."))
            // The sheet is tall enough for the terms and, under them, the whole agree button a finger can tap.
            val terms = sheet.requireDialog().window!!.decorView
            val agree = AnalysisScreens.findText(terms, "동의하고 계속하기")!!
            AnalysisScreens.assertApart(AnalysisScreens.findText(terms, "Photos are analysed and kept for 30 days.")!!, agree)
            assertTrue("${agree.height}px", agree.height >= 40 * activity.resources.displayMetrics.density)
            AnalysisScreens.clickText(sheet.requireDialog().window!!.decorView, "동의하고 계속하기")
            StartApp.settle(3000)

            val ageScreen = AnalysisScreens.screen(activity) as AnalysesInputAgeFragment
            val check = ageScreen.requireView().findViewById<android.view.View>(R.id.age_input_check_button)!!
            // The screen asks for the age, and each digit's field reads which digit it takes, with the age's unit after them.
            val tens = ageScreen.requireView().findViewById<EditText>(R.id.input_gtpoint)!!
            val units = ageScreen.requireView().findViewById<EditText>(R.id.input_gticket)!!
            val words = listOf("나이를 입력해 주세요", "십의 자리", "일의 자리", "세").map { AnalysisScreens.findText(ageScreen.requireView(), it) ?: throw AssertionError("no \"$it\"") }
            assertEquals(listOf("0", "0"), listOf(tens.hint.toString(), units.hint.toString()))
            AnalysisScreens.assertApart(*(words + tens + units).toTypedArray())
            assertFalse(check.isEnabled)
            ageScreen.requireView().findViewById<EditText>(R.id.input_gtpoint)!!.setText("3")
            ageScreen.requireView().findViewById<EditText>(R.id.input_gticket)!!.setText("4")
            StartApp.settle(500)
            assertTrue(check.isEnabled)
            AnalysisScreens.clickText(ageScreen.requireView(), activity.getString(R.string.confirm))
            StartApp.settle(2000)

            val detector = AnalysisScreens.screen(activity) as FaceDetectorFragment
            // The guide reads in a light colour over the black camera preview.
            val guide = AnalysisScreens.findText(detector.requireView(), "얼굴을 화면 가운데에 맞춰 주세요") as android.widget.TextView
            assertTrue(android.graphics.Color.luminance(guide.currentTextColor) > 0.5f)
            AnalysisScreens.placeFace(detector, yaw = 20f)
            StartApp.settle(1000)
            assertFalse(detector.viewModel.isCaptureEnabled.value)
            AnalysisScreens.placeFace(detector)
            StartApp.settle(1000)
            assertTrue(detector.viewModel.isCaptureEnabled.value)
            // The face label, coloured for a detected face, reads on its own white ground over the preview.
            val label = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CameraOverlayBinding>(detector.requireView())!!.textView
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, (label.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
            // The age entered is the one the analysis will be asked with.
            assertEquals(34, ViewModelProvider(activity)[BrisaVelViewModel::class.java].uiState.value.common.memberAge)
        } finally {
            server.stop()
        }
    }

    @Test
    fun termsAgreedAfterARotationGoOnToTheAgeInput() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            server.state.members.values.single().birthdate = null
            val activity = StartApp.launch(8000) as FragmentActivity
            DialogHelper.navigate(R.id.action_deeplink_else_2, null, EventBus)
            StartApp.settle(3000)
            AnalysisScreens.clickText(activity.window.decorView, "AI 피부 분석 시작")
            StartApp.settle(3000)
            // The device turns while the terms sheet shows: the activity and its sheet are created again.
            val turned = StartApp.recreate() as FragmentActivity
            StartApp.settle(3000)
            val sheet = turned.supportFragmentManager.findFragmentByTag("TermsDialogFragment") as DialogFragment
            AnalysisScreens.clickText(sheet.requireDialog().window!!.decorView, "동의하고 계속하기")
            StartApp.settle(3000)
            assertTrue("${AnalysisScreens.screen(turned)}", AnalysisScreens.screen(turned) is AnalysesInputAgeFragment)
        } finally {
            server.stop()
        }
    }

    @Test
    fun tappingTheTermsOpensTheTermsPage() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            DialogHelper.navigate(R.id.action_deeplink_else_2, null, EventBus)
            StartApp.settle(3000)
            AnalysisScreens.clickText(activity.window.decorView, "AI 피부 분석 시작")
            StartApp.settle(3000)
            val sheet = activity.supportFragmentManager.findFragmentByTag("TermsDialogFragment") as DialogFragment
            AnalysisScreens.clickText(sheet.requireDialog().window!!.decorView, "Photos are analysed and kept for 30 days.")
            StartApp.settle(2000)
            // The in-app web page opens at the terms' own address (the stand-in's FACE_ANALYSIS terms).
            val web = AnalysisScreens.screen(activity) as jalvitro.mobile.ui.screen.webview.WebFragment
            val page = (web.getBinding2() as app.ui.binding.FilterChipsBinding).webView
            assertEquals("https://terms.stand-in.test/face", shadowOf(page).lastLoadedUrl)
        } finally {
            server.stop()
        }
    }
}
