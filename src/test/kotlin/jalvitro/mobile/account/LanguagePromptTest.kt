package jalvitro.mobile.account

import androidx.fragment.app.FragmentActivity
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import dagger.hilt.internal.GeneratedComponentManager
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The language prompt: on a device in English the splash asks for the app's language; the choice
 * is stored and the start goes on to the main root.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "en-rUS")
class LanguagePromptTest {
    @Test
    fun theSplashAsksForTheLanguageAndGoesOn() {
        val server = BackendStandIn.start()
        try {
            // A first run: the language prompt, like the home popup, comes once (both recorded in "show_popup").
            StartApp.pointApiAt(server.baseUrl, popupSeen = false)
            val activity = StartApp.launch(5000) as FragmentActivity
            val dialog = AccountScreens.latestDialogView()
            assertTrue(StartApp.visibleTexts(dialog).containsAll(listOf("한국어", "English", "中文", "日本語")))
            // The prompt shows its button within the screen.
            val confirm = dialog.findViewById<android.view.View>(R.id.radio_group_button_10)!!
            val at = IntArray(2).also { confirm.getLocationOnScreen(it) }
            assertTrue(confirm.isShown && at[1] + confirm.height <= activity.resources.displayMetrics.heightPixels)
            AccountScreens.tapText(dialog, "日本語")
            AccountScreens.tapText(dialog, activity.getString(R.string.account_language_confirm))
            StartApp.settle(6000)
            val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
                .userSessionProvider.get() as UserSession
            assertEquals("ja", session.prefs.getString("preferred_language", ""))
            assertTrue(session.prefs.getBoolean("show_language_popup", false))
            assertTrue(AccountScreens.rootScreen(activity) is MainRootFragment)
        } finally {
            server.stop()
        }
    }
}
