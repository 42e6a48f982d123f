package jalvitro.mobile.developer

import android.content.Context
import app.listsheet.ListBottomSheetFragment
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.closeApp
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.openDeveloperMenu
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.search
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.shownScreen
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.tapText
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The developer menu's server choice: "Endpoint 변경" lists the code's servers by their titles, and
 * picking one makes it the API base of the next start, with developer mode (which makes the app
 * read that setting) kept on.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ServerChoiceTest {
    @Test
    fun pickingAServerSwitchesTheApiBaseAndKeepsDeveloperMode() {
        val server = BackendStandIn.start()
        try {
            val activity = openDeveloperMenu(server)
            search(activity, "endpoint")
            tapText(activity, "Endpoint 변경")
            StartApp.settle(1000)
            val sheet = shownScreen(activity)!!.parentFragmentManager.findFragmentByTag("DeveloperModeFragment") as ListBottomSheetFragment
            val sheetTexts = StartApp.visibleTexts(sheet.requireView())
            assertTrue(sheetTexts.toString(), sheetTexts.containsAll(listOf("운영 서버", "스테이지 서버", "개발 서버")))
            tapText(sheet.requireDialog().window!!.decorView, "스테이지 서버")
            StartApp.settle(1000)
            val prefs = activity.getSharedPreferences("YeoshinPref", Context.MODE_PRIVATE)
            assertEquals("https://api.stage.example", prefs.getString("override_base_api_url", null))
            assertEquals("https://www.stage.example", prefs.getString("override_base_front_url", null))
            assertTrue(prefs.getBoolean("developer_mode", false))
            // The app then asks to be started again, which reads the new base.
            val notice = StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
            assertTrue(notice.toString(), "앱을 종료합니다. 다시 실행해 주세요!" in notice)
        } finally {
            closeApp()
            server.stop()
        }
    }
}
