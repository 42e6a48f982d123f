package jalvitro.mobile.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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
            endLaunched()
            val controller = Robolectric.buildActivity(activityClass, Intent(launch)).setup()
            launched += controller
            settle(settleMillis)
            return controller.get()
        }

        /** Activities [launch] started: left alive by a test, they would act on a later test's app-wide events. */
        private val launched = ArrayList<ActivityController<out Activity>>()

        /** Ends the activities [launch] started (clean-up only: a failure there doesn't hide a test's result). */
        fun endLaunched() {
            launched.forEach { runCatching { it.pause().stop().destroy() } }
            launched.clear()
        }

        /** Lets the app run for [millis]: the main looper's clock moves with the wall clock. */
        fun settle(millis: Long) {
            val until = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }

        /** The texts of the shown text views under [view], in drawing order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        /**
         * A member who logged in on an earlier run: signs [loginId] up on the stand-in (as the app's sign-up
         * does) and keeps the tokens it issues in the app's own session, as the app's login does, so the next
         * launch starts logged in. Call it after [pointApiAt] and before [launch]; it starts the application.
         */
        fun signedInMember(server: BackendStandIn, loginId: String = "member01", password: String = "secret-pw1!"): JsonObject {
            val body = JsonObject().apply {
                addProperty("provider", "SYSTEM"); addProperty("name", "Kim"); addProperty("birthdate", "19900101")
                addProperty("email", "$loginId@example.com"); addProperty("sex", "FEMALE"); addProperty("accessKey", loginId)
                addProperty("secretKey", password); addProperty("cellPhone", "01012345678")
            }
            val http = URL(server.baseUrl + "auth/sign-up").openConnection() as HttpURLConnection
            http.requestMethod = "POST"; http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(body.toString().toByteArray()) }
            val token = JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject
                .getAsJsonObject("payload").getAsJsonObject("token")
            val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
            val session = (app.generatedComponent() as AppComponentImpl).userSessionProvider.get() as UserSession
            session.saveTokens(token.get("accessToken").asString, token.get("refreshToken").asString)
            return token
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
