package app.main

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.AppViewModel
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The written-out Hilt components (AppComponentImpl → retained → activity → view model) build the
 * view models of the launcher's screens as a Hilt activity asks for them: through its default
 * factory, with the API pointed at the backend stand-in as the start runner does.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HiltComponentsTest {
    /** A Hilt activity on the app's own base, like MainActivity, with nothing else. */
    class HostActivity : InjectedBaseActivity()

    @Test
    fun launcherViewModelsComeFromTheComponents() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            assertTrue(activity.generatedComponent() is ActivityComponentImpl)
            val provider = ViewModelProvider(activity)
            for (key in ViewModelComponentImpl.KEYS) {
                val viewModel = provider[key.asSubclass(ViewModel::class.java)]
                assertTrue(key.isInstance(viewModel))
                // Set by the members injection of every AppViewModel here (FindIdCompleteViewModel is
                // a plain ViewModel).
                if (viewModel is AppViewModel) assertNotNull(viewModel.attributionToolManager)
                // One per activity: the second request gets the same instance.
                assertSame(viewModel, provider[key.asSubclass(ViewModel::class.java)])
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
