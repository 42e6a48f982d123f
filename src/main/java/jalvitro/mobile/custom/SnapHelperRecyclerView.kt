/*
 * A RecyclerView that snaps one page at a time. In init it attaches a PagerSnapHelper and a
 * SnapScrollListener. When the view is detached while its Activity is finishing, both are removed
 * and snapHelperListener is cleared.
 */
package jalvitro.mobile.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.input.BindingMarker
import app.input.SnapScrollListener
import java.lang.ref.WeakReference

class SnapHelperRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private val contextRef = WeakReference(context)       // memory leak 방지
    val snapHelper = PagerSnapHelper()
    private val scrollListener = SnapScrollListener(this)

    private var snapAttached = false
    var snapHelperListener: BindingMarker? = null

    init {
        if (!snapAttached) {
            snapHelper.attachToRecyclerView(this)
            this.addOnScrollListener(scrollListener)
            snapAttached = true
        }
    }

    /**
     * Teardown happens only for a finishing Activity, so an ordinary detach keeps snapping
     * attached for a later reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If the context has already been collected, get returns null and nothing is torn down.
        val context = contextRef.get()
        if (context is Activity) {
            if (context.isFinishing) {
                removeOnScrollListener(scrollListener)
                snapHelper.attachToRecyclerView(null)
                snapHelperListener = null
            }
        }
    }
}
