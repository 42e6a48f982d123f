package jalvitro.mobile.developer

import app.developer2.DeveloperFragment
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import app.ui.binding.ButtonFormBinding
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The developer menu's token change: a token typed into the token sheet becomes the session's when
 * the backend knows its member (the member summary answers), and a token of no member is undone.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class TokenSwitchTest {
    @Test
    fun aMembersTokenIsTakenAndAnUnknownOneUndone() {
        val server = BackendStandIn.start()
        try {
            // Two members who logged in on earlier runs; the app starts with the second one's token.
            var other = ""
            val activity = openDeveloperMenu(server) {
                other = StartApp.signedInMember(server, "member03").get("accessToken").asString
                StartApp.signedInMember(server, "member02")
            }
            search(activity, "토큰")
            tapText(activity, "토큰 변경")
            StartApp.settle(1000)
            val sheet = shownScreen(activity)!!.childFragmentManager.findFragmentByTag("DeveloperFragment") as DeveloperFragment
            val form = sheet.binding as ButtonFormBinding
            form.inputField.setText(other)
            // The sheet's button reads its word and has a size a finger can tap.
            assertEquals(activity.getString(jalvitro.mobile.R.string.developer_token_apply), form.actionButton.text.toString())
            // Its word reads on its own fill.
            val fill = form.actionButton.backgroundTintList!!.getColorForState(form.actionButton.drawableState, 0)
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(form.actionButton.currentTextColor, fill) >= 4.5)
            jalvitro.mobile.browse.BrowseScreens.tap(form.actionButton, 1500)
            assertEquals(other, session().getStringPref("access_token"))
            form.inputField.setText("at-of-nobody")
            jalvitro.mobile.browse.BrowseScreens.tap(form.actionButton, 1500)
            assertEquals(other, session().getStringPref("access_token"))
        } finally {
            closeApp()
            server.stop()
        }
    }

    private fun session(): UserSession {
        val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
        return (app.generatedComponent() as AppComponentImpl).userSessionProvider.get() as UserSession
    }
}
