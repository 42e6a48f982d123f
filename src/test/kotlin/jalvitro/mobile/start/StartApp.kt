package jalvitro.mobile.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The start command's host (README, "Start"): starts the backend stand-in, writes the app's developer
 * setting that points its API at it, launches the app from its launcher intent under Robolectric (on
 * a Korean-language device, the app's own market), lets it settle, prints the texts the current screen shows and writes a picture of the window.
 * Run only on demand: `mvn -B -ntp test -Dtest=StartApp` (surefire leaves it out of the normal run).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class StartApp {
    @Test
    fun start() {
        val server = BackendStandIn.start()
        try {
            pointApiAt(server.baseUrl)
            val activity = launch((System.getProperty("start.settleMillis") ?: "8000").toLong())
            val root = activity.window.decorView
            println("== Screen: ${activity.javaClass.name}")
            visibleTexts(root).forEach { println("  $it") }
            val picture = File(System.getProperty("start.picture") ?: "target/start-screen.png")
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            picture.absoluteFile.parentFile.mkdirs()
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Picture: ${picture.absolutePath}")
        } finally {
            server.stop()
        }
    }

    companion object {
        /**
         * Starts the activity of the manifest's launcher intent, as Android does, and lets it settle for
         * [settleMillis]: the main looper's clock moves with the wall clock, so the app's delays (splash) run.
         */
        fun launch(settleMillis: Long): Activity {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
            val until = System.currentTimeMillis() + settleMillis
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            return activity
        }

        /** The texts of the shown text views under [view], in drawing order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        /**
         * Writes the app's developer setting that makes [baseUrl] its API base URL, where the app
         * reads it; call it before the application starts (with @LazyApplication ON).
         */
        fun pointApiAt(baseUrl: String) {
            val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("jalvitro.mobile-dataDir").toFile(), "shared_prefs")
            prefs.mkdirs()
            File(prefs, "YeoshinPref.xml").writeText(
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                    "<boolean name=\"developer_mode\" value=\"true\" />\n" +
                    "<string name=\"override_base_api_url\">$baseUrl</string>\n</map>\n"
            )
        }
    }
}
