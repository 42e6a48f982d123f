package jalvitro.mobile.testing

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp

/** What a user's finger can tap: the tests' tap helpers check every view they tap here first. */
object Finger {
    /** Taps [view] as a user can: [check], then the click. */
    fun tap(view: View) {
        check(view)
        view.performClick()
    }

    /** Scrolls [view] into sight as a user does before tapping it (its scrolling parents bring it into view). */
    fun scrollIntoSight(view: View, settleMillis: Long = 200) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        StartApp.settle(settleMillis)
    }

    /** Fails unless [view] is shown, enabled, has a size and lies under no other shown view. */
    fun check(view: View) {
        if (!(view.isShown && view.isEnabled && view.width > 0 && view.height > 0))
            throw AssertionError("$view can't be tapped: shown ${view.isShown}, enabled ${view.isEnabled}, ${view.width}x${view.height}")
        coverOf(view)?.let { throw AssertionError("$view lies under ${describe(it)}") }
    }

    /**
     * The shown view drawn over [view]'s centre, if any: in each of its ancestors, the children drawn after
     * the one that holds [view] (by elevation, then order), where one takes the touch there or shows something
     * (a text, an image, a background). A view with no word of its own may carry a label that lies within it.
     * The developer mode's version line, which the tests' developer setting (the API's address) turns on and
     * which lets touches through, lies over every screen's title bar by design: it isn't counted.
     */
    fun coverOf(view: View): View? {
        val (x, y) = centre(view)
        val ownText = view is TextView && view.text.isNotEmpty()
        var child = view
        var parent = child.parent as? ViewGroup
        while (parent != null) {
            val drawn = drawingOrder(parent)
            for (later in drawn.drop(drawn.indexOf(child) + 1).filter { it.id != R.id.version_text }) {
                val over = drawnAt(later, x, y) ?: continue
                if (over.isClickable || ownText || !within(over, view)) return over
            }
            child = parent
            parent = child.parent as? ViewGroup
        }
        return null
    }

    private fun drawingOrder(parent: ViewGroup): List<View> =
        (0 until parent.childCount).map { parent.getChildAt(it) }.sortedBy { it.z }

    /** The topmost view of [view]'s tree that shows something or takes a touch at ([x], [y]). */
    private fun drawnAt(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE || view.alpha == 0f || !contains(view, x, y)) return null
        if (view is ViewGroup) drawingOrder(view).asReversed().firstNotNullOfOrNull { drawnAt(it, x, y) }?.let { return it }
        return view.takeIf { it.isClickable || shows(it) }
    }

    private fun shows(view: View): Boolean = (view is TextView && view.text.isNotEmpty()) ||
        (view is ImageView && view.drawable != null) ||
        view.background.let { it != null && !(it is ColorDrawable && it.alpha == 0) }

    private fun centre(view: View): Pair<Int, Int> {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] + view.width / 2 to at[1] + view.height / 2
    }

    private fun contains(view: View, x: Int, y: Int): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return x >= at[0] && y >= at[1] && x < at[0] + view.width && y < at[1] + view.height
    }

    private fun within(inner: View, outer: View): Boolean {
        val a = IntArray(2).also { inner.getLocationOnScreen(it) }
        val b = IntArray(2).also { outer.getLocationOnScreen(it) }
        return a[0] >= b[0] && a[1] >= b[1] && a[0] + inner.width <= b[0] + outer.width && a[1] + inner.height <= b[1] + outer.height
    }

    private fun describe(view: View): String =
        "$view" + ((view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " (\"$it\")" } ?: "")
}
