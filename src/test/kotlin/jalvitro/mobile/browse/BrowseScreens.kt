package jalvitro.mobile.browse

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.root.MainRootFragment

/** Reaching and reading the browsing screens of the launched app, as a user sees them. */
object BrowseScreens {
    /** The main root (bottom navigation and its menu host) of the launched app. */
    fun mainRoot(activity: Activity): MainRootFragment {
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as MainRootFragment
    }

    /** The nav controller of the menu host, which the app's MoveAction events navigate. */
    fun menu(activity: Activity): NavController = mainRoot(activity).navHostFragment.value.navController

    /** The screen the menu host shows now. */
    fun shownScreen(activity: Activity): Fragment =
        mainRoot(activity).navHostFragment.value.childFragmentManager.primaryNavigationFragment!!

    /**
     * Lets [destinationId] of the menu graph open a plain fragment: for screens of other areas
     * (the web screen) this test only checks that the app moves there, with which arguments.
     */
    fun plainScreen(activity: Activity, destinationId: Int) {
        (menu(activity).graph.findNode(destinationId) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
    }

    /** Taps the bottom-navigation tab [tabId] and lets the app settle. */
    fun tapTab(activity: Activity, tabId: Int) {
        tap(activity.findViewById<View>(tabId)!!, 3000)
    }

    /** The shown text views under [root] whose text is [text]. */
    fun textViews(root: View, text: String): List<TextView> = shownViews(root).filterIsInstance<TextView>().filter { it.text.toString() == text }

    /** The shown views under [root], in drawing order. */
    fun shownViews(root: View): List<View> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { shownViews(root.getChildAt(it)) }
        else -> listOf(root)
    }

    /** The nearest view at or above [view] that a binding of class [bindingClass] holds as its root. */
    fun <B : ViewDataBinding> boundAbove(view: View, bindingClass: Class<B>): B {
        var v: View? = view
        while (v != null) {
            DataBindingUtil.getBinding<ViewDataBinding>(v)?.let { if (bindingClass.isInstance(it)) return bindingClass.cast(it) }
            v = v.parent as? View
        }
        throw AssertionError("no ${bindingClass.simpleName} above $view")
    }

    /** Pairs of shown, non-empty text views under [root] that cover each other on the screen. */
    fun overlappingTexts(root: View): List<Pair<String, String>> {
        val texts = shownViews(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() && it.width > 0 && it.height > 0 }
        val rects = texts.map { t -> IntArray(2).also { t.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + t.width, it[1] + t.height) } }
        return texts.indices.flatMap { i -> (i + 1 until texts.size).filter { Rect.intersects(rects[i], rects[it]) }.map { texts[i].text.toString() to texts[it].text.toString() } }
    }

    /** Opens search the way a user does: the explore tab, then its app bar's search icon. */
    fun openSearch(activity: Activity): jalvitro.mobile.ui.screen.search.SearchFragment {
        BrowseScreens.tapTab(activity, R.id.explorer)
        val explore = BrowseScreens.shownScreen(activity)
        val header = BrowseScreens.shownViews(explore.requireView()).firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.ui.binding.CartHeaderBinding }
        tap(header.searchIcon, 3000)
        return BrowseScreens.shownScreen(activity) as jalvitro.mobile.ui.screen.search.SearchFragment
    }

    /** Types [keyword] into the search field and sends it with the keyboard's search action. */
    fun searchFor(search: jalvitro.mobile.ui.screen.search.SearchFragment, keyword: String) {
        val binding = search.binding as app.ui.binding.SearchPagerBinding
        binding.inputField.requestFocus()
        StartApp.settle(1000)
        binding.inputField.setText(keyword)
        binding.inputField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        StartApp.settle(3000)
    }

    /** The shown texts under [root] as a user reads them (cells keep words together with no-break spaces). */
    fun readTexts(root: View): List<String> = StartApp.visibleTexts(root).map { it.replace('\u00A0', ' ') }

    /** Pulls [view] down by a third of the screen with one finger, as a user starts a refresh. */
    fun pullDown(view: View) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + 10f
        val distance = view.resources.displayMetrics.heightPixels / 3f
        val start = android.os.SystemClock.uptimeMillis()
        val event = { action: Int, dy: Float, t: Long -> android.view.MotionEvent.obtain(start, start + t, action, x - at[0], y - at[1] + dy, 0) }
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 0f, 0))
        (1..10).forEach { view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, distance * it / 10, 16L * it)) }
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, distance, 176))
    }

    /** Taps [view] as a finger can: it must be shown, enabled and have a size. */
    fun tap(view: View, settleMillis: Long = 0) {
        jalvitro.mobile.testing.Finger.tap(view)
        if (settleMillis > 0) StartApp.settle(settleMillis)
    }
}
