package jalvitro.mobile.booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.stub.server.BackendStandIn

/** What the booking tests share: a logged-in start, the shown screen, and finding and tapping views. */
object BookingScreens {
    /** A member who logged in on an earlier run ("member01", home country set, as the reservation screens ask); their tokens. */
    fun signedIn(server: BackendStandIn): com.google.gson.JsonObject {
        StartApp.pointApiAt(server.baseUrl)
        val token = StartApp.signedInMember(server)
        server.state.members.values.first { it.loginId == "member01" }.homeCountryCode = "KR"
        return token
    }

    /** Starts the app from its launcher and waits for the main root. */
    fun launchApp(): FragmentActivity {
        val activity = StartApp.launch(2000) as FragmentActivity
        until { screen(activity) != null }
        return activity
    }

    /** The screen the main root's menu host shows, or null before the main root. */
    fun screen(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return null
        val root = host.childFragmentManager.primaryNavigationFragment as? MainRootFragment ?: return null
        return root.navHostFragment.value.childFragmentManager.primaryNavigationFragment
    }

    /** Lets the app run until [done] holds (at most [maxMillis]); false if it never did. */
    fun until(maxMillis: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxMillis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            StartApp.settle(200)
        }
        return true
    }

    fun views(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), match) } else emptyList())

    /** The shown text views under [root] whose text is [text]. */
    fun texts(root: View, text: String): List<TextView> =
        views(root) { it is TextView && it.isShown && it.text.toString() == text }.map { it as TextView }

    /** The view that takes the tap on [text]: the text's nearest clickable ancestor (itself included). */
    fun tapTarget(root: View, text: String): View {
        var v: View = texts(root, text).firstOrNull() ?: throw AssertionError("no \"$text\" shown")
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The binding of class [T] among the views of [fragment]'s screen. */
    inline fun <reified T : androidx.databinding.ViewDataBinding> bindingIn(fragment: Fragment): T =
        views(fragment.requireView()) { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is T }
            .first().let { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as T }

    /**
     * Taps [view] as a finger does: nothing happens on a disabled view; an enabled one is first scrolled into its
     * screen's view (as a user scrolls to a control below the fold), then it is shown with a size.
     */
    fun tap(view: View) {
        if (view.isEnabled) {
            jalvitro.mobile.testing.Finger.scrollIntoSight(view)
            jalvitro.mobile.testing.Finger.tap(view)
        }
        StartApp.settle(300)
    }
}

/** Calls the stand-in as the app does, with [token]'s access token; the answer's payload. */
fun BackendStandIn.call(token: com.google.gson.JsonObject, method: String, path: String, body: String? = null): com.google.gson.JsonObject {
    val http = java.net.URL(baseUrl + path).openConnection() as java.net.HttpURLConnection
    http.requestMethod = method
    http.setRequestProperty("Authorization", "Bearer " + token.get("accessToken").asString)
    if (body != null) {
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
    }
    return com.google.gson.JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonObject("payload")
}

/** A reservation the member made earlier at [hospitalId]: the first open slot after today, with a usable ticket of it; its id. */
fun BackendStandIn.reservationMadeEarlier(token: com.google.gson.JsonObject, hospitalId: Long): Long {
    val today = java.time.LocalDate.now().toString()
    val day = call(token, "GET", "hospitals/$hospitalId/daily-schedules").getAsJsonArray("openedSchedules").map { it.asString }.first { it.take(10) > today }
    val slot = call(token, "GET", "hospitals/$hospitalId/time-schedules?at=" + day.take(10)).getAsJsonArray("openedSchedules").first().asJsonObject
    val ticket = call(token, "GET", "tickets/all-usable?hospital-id=$hospitalId").getAsJsonArray("tickets").first().asJsonObject.get("id").asLong
    val rq = """{"hospitalId":$hospitalId,"startAt":"${slot.get("startAt").asString}","endAt":"${slot.get("endAt").asString}","memo":"","ticketIds":[$ticket]}"""
    return call(token, "POST", "reservations", rq).getAsJsonObject("reservation").get("id").asLong
}
