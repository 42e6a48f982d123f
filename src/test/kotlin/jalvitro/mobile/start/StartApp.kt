package jalvitro.mobile.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.endpoint.WebviewUrlConfigurator
import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import com.google.gson.JsonArray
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
            pointApiAt(server.baseUrl, popupSeen = false)
            giveRemoteConfig(server)
            val activity = launch((System.getProperty("start.settleMillis") ?: "8000").toLong())
            val root = activity.window.decorView
            println("== Screen: ${activity.javaClass.name}")
            visibleTexts(root).forEach { println("  $it") }
            picture(root, File(System.getProperty("start.picture") ?: "target/start-screen.png"))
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

        /** Creates the activity [launch] started last again, as a rotation does (its saved state restored); answers the new one. */
        fun recreate(): Activity = launched.last().recreate().get()

        /** Activities [launch] started: left alive by a test, they would act on a later test's app-wide events. */
        private val launched = ArrayList<ActivityController<out Activity>>()

        /** Ends the activities [launch] started (clean-up only: a failure there doesn't hide a test's result). */
        fun endLaunched() {
            launched.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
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

        /** Draws the window [root] into the PNG file [picture] (a real picture under GraphicsMode NATIVE). */
        fun picture(root: View, picture: File) {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            picture.absoluteFile.parentFile.mkdirs()
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Picture: ${picture.absolutePath}")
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
            val token = signUp(server, loginId, password)
            val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
            val session = (app.generatedComponent() as AppComponentImpl).userSessionProvider.get() as UserSession
            session.saveTokens(token.get("accessToken").asString, token.get("refreshToken").asString)
            return token
        }

        /** Signs [loginId] up on the stand-in as the app's sign-up does; answers the tokens it issues. */
        private fun signUp(server: BackendStandIn, loginId: String, password: String): JsonObject {
            val body = JsonObject().apply {
                addProperty("provider", "SYSTEM"); addProperty("name", "Kim"); addProperty("birthdate", "19900101")
                addProperty("email", "$loginId@example.com"); addProperty("sex", "FEMALE"); addProperty("accessKey", loginId)
                addProperty("secretKey", password); addProperty("cellPhone", "01012345678")
            }
            val http = URL(server.baseUrl + "auth/sign-up").openConnection() as HttpURLConnection
            http.requestMethod = "POST"; http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(body.toString().toByteArray()) }
            return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject
                .getAsJsonObject("payload").getAsJsonObject("token")
        }

        /**
         * Gives the Remote Config stand-in this run's values (the file -Dremoteconfig.values names):
         * "allowed_host", the hosts of the app's own web front, where its web links (LoadUrl, LaunchUrl)
         * may go, and "developer_mode" with the token sheet's developer tokens, one for each id of
         * [developers], a member signed up on [server] here.
         */
        fun giveRemoteConfig(server: BackendStandIn, developers: List<String> = listOf("developer01")) {
            val hosts = JsonArray().apply {
                listOf(WebviewUrlConfigurator.defaultFrontUrl(), WebviewUrlConfigurator.defaultOutsourceFrontUrl()).forEach { add(URL(it).host) }
            }
            val tokens = JsonArray().apply {
                developers.forEach { id ->
                    add(JsonObject().apply { addProperty("name", id); addProperty("accessToken", signUp(server, id, "secret-pw1!").get("accessToken").asString) })
                }
            }
            val values = JsonObject().apply {
                add("allowed_host", JsonObject().apply { add("deeplinkLoadUrl", hosts); add("deeplinkLaunchUrl", hosts) })
                add("developer_mode", JsonObject().apply { add("tokens", tokens) })
            }
            val file = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("remote-config").toFile(), "values.json")
            file.writeText(values.toString())
            System.setProperty("remoteconfig.values", file.absolutePath)
        }

        /**
         * Writes the app's developer setting that makes [baseUrl] its API base URL, where the app
         * reads it; call it before the application starts (with @LazyApplication ON). [popupSeen]: the
         * user has used the app before and closed the home popup once ("show_popup", which kept links
         * wait for and which also marks the language prompt answered); false starts a first run, which
         * shows them.
         */
        fun pointApiAt(baseUrl: String, popupSeen: Boolean = true) {
            // Each run starts with no Remote Config values given (giveRemoteConfig gives them).
            System.clearProperty("remoteconfig.values")
            val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("jalvitro.mobile-dataDir").toFile(), "shared_prefs")
            prefs.mkdirs()
            File(prefs, "YeoshinPref.xml").writeText(
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                    "<boolean name=\"developer_mode\" value=\"true\" />\n" +
                    "<string name=\"override_base_api_url\">$baseUrl</string>\n" +
                    (if (popupSeen) "<boolean name=\"show_popup\" value=\"true\" />\n" else "") + "</map>\n"
            )
        }
    }
}
