package jalvitro.mobile.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.Finger
import jalvitro.stub.server.BackendStandIn
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The account tests' helpers: the login root's current screen, views by text, the stand-in's members. */
object AccountScreens {
    /** The screen the login root's NavHostFragment shows, or null when the login root isn't shown. */
    fun loginScreen(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        val root = host.childFragmentManager.primaryNavigationFragment ?: return null
        val inner = root.childFragmentManager.findFragmentById(R.id.loginRootFragment) ?: return null
        return inner.childFragmentManager.primaryNavigationFragment
    }

    /** The activity's current top-level screen (splash, main root, login root). */
    fun rootScreen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Taps the shown view whose text is [text]: the nearest clickable view holding it takes the click. */
    fun tapText(root: View, text: String) {
        var view: View? = findText(root, text) ?: throw AssertionError("no view shows \"$text\": ${StartApp.visibleTexts(root)}")
        // As a user scrolls a text into sight before tapping it.
        Finger.scrollIntoSight(view!!, 100)
        Finger.check(view)
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view!!)
    }

    /** Taps [view] as a user can: it is shown, enabled, has a size and lies under no other view (Finger). */
    fun tap(view: View) = Finger.tap(view)

    /** Types [text] into [edit] one key at a time, as a keyboard does (each key its own text change). */
    fun typeKeys(edit: android.widget.EditText, text: String) {
        text.forEach { edit.text!!.append(it) }
        StartApp.settle(300)
    }

    /** Lets the app run until [text] has shown under [root] and gone again (a message over the form), at most 30 s. */
    fun untilShownAndGone(root: View, text: String) {
        val end = System.currentTimeMillis() + 30000
        var shown = false
        while (System.currentTimeMillis() < end) {
            if (findText(root, text) != null) shown = true else if (shown) return
            StartApp.settle(200)
        }
        throw AssertionError("\"$text\" " + if (shown) "stayed" else "never showed")
    }

    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The window of the dialog shown last. */
    fun latestDialogView(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    /** The texts the latest dialog shows. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { StartApp.visibleTexts(it.window!!.decorView) } ?: emptyList()

    /** A member signed up on the stand-in as the app's sign-up sends it (id/password, provider SYSTEM). */
    fun member(server: BackendStandIn, loginId: String, password: String, name: String = "Kim") {
        val body = JsonObject().apply {
            addProperty("provider", "SYSTEM"); addProperty("name", name); addProperty("birthdate", "19900101")
            addProperty("email", "$loginId@example.com"); addProperty("sex", "FEMALE"); addProperty("accessKey", loginId)
            addProperty("secretKey", password); addProperty("cellPhone", "01012345678")
        }
        val http = URL(server.baseUrl + "auth/sign-up").openConnection() as HttpURLConnection
        http.requestMethod = "POST"; http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        check(http.responseCode == 200) { "sign-up answered ${http.responseCode}" }
    }
}
