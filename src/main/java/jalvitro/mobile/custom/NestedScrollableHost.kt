/*
 * Wraps one child inside a ViewPager2 so that drags along the pager's axis stay with the child
 * while it can scroll, and go to the pager otherwise. On each intercepted event it finds the
 * nearest ViewPager2 ancestor and, if the child can scroll either way on that axis or the
 * scrollable attribute is false, claims or releases the gesture through
 * requestDisallowInterceptTouchEvent on its direct parent. The position recorded on ACTION_DOWN is
 * the origin for every later move.
 */
package jalvitro.mobile.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import jalvitro.mobile.R.styleable as StyleableAttrs

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0)

{
    private val touchSlop: Int
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Attribute index 0, default true; false makes the host keep the gesture even when the child
     * cannot scroll further.
     */
    private val scrollable: Boolean

    /**
     * Only the first child is consulted; with no children every scroll check is false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.NestedScrollableHost)
        scrollable = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    /**
     * Walks up through view parents and returns null when no ViewPager2 encloses this view.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * direction is minus the sign of diff: a rightward drag (diff 40) asks whether the child can
     * scroll by -1; orientation 0 is horizontal, 1 vertical, anything else throws.
     */
    fun canScrollInDirection(diff: Float, orientation: Int): Boolean {
        val direction = -diff.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val pager = getParentViewPager() ?: return super.onInterceptTouchEvent(e)

        val orientation = pager.orientation

        // When the child cannot scroll either way and scrollable is true, nothing is claimed and
        // the pager handles the touch.
        if (canScrollInDirection(-1f, orientation) ||
            canScrollInDirection(1f, orientation) ||
            !scrollable) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    // Claimed at once so the pager cannot take the touch before its direction is
                    // known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val diffX = e.x - initialX
                    val diffY = e.y - initialY

                    val isHorizontal = orientation == 0
                    // The pager-axis delta is halved: for a horizontal pager with dx 40 and dy 25,
                    // scaledDx 20 is below scaledDy 25, so the gesture is released to the parent.
                    val scaledDx = abs(diffX) * (if (isHorizontal) 0.5f else 1f)
                    val scaledDy = abs(diffY) * (if (isHorizontal) 1f else 0.5f)

                    // Nothing is decided until either scaled delta passes the touch slop.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            if (canScrollInDirection(if (isHorizontal) diffX else diffY, orientation)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Along the pager's axis with the child at its edge, the pager
                                // gets the drag only when scrollable is true.
                                parent.requestDisallowInterceptTouchEvent(!scrollable)
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
