/*
 * Abstract button base that removes elevation and the press animation, and keeps text on one line
 * ellipsized at the end. It sizes itself from a StyleSpec: setupLayoutParams sets width and
 * height, then applies the stored horizontal padding only when the style is not disabled. On
 * detach it reads the context through a weak reference and drops the click listener only when that
 * context is a finishing Activity.
 */
package app.button2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import java.lang.ref.WeakReference

abstract class BaseButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val horizotalPadding: Int
) : AppCompatButton(context, attrs, defStyleAttr) {
    private val weakContext = WeakReference(context)

    init {
        stateListAnimator = null
        elevation = 0f
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    private fun setupWidthPadding(disabled: Boolean) {
        if (!disabled) {
            setPaddingRelative(horizotalPadding, 0, horizotalPadding, 0)
        }
    }

    fun getWeakContext(): WeakReference<Context> = weakContext

    fun getHorizotalPadding(): Int = horizotalPadding

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val activity = weakContext.get()
        if (activity is Activity && activity.isFinishing) {
            setOnClickListener(null)
        }
    }

    fun setupLayoutParams(style: StyleSpec) {
        val widthInPx = if (style.isDisabled) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val layoutParams =
            layoutParams ?: ViewGroup.LayoutParams(widthInPx, style.height.value)
        // A wrap-content height is used as the raw layout value. Any other value is treated as a
        // dimension resource id and resolved to pixels.
        layoutParams.height = if (style.height.isWrapContent) {
            style.height.value
        } else {
            resources.getDimensionPixelSize(style.height.value)
        }
        layoutParams.width = widthInPx
        this.layoutParams = layoutParams
        setupWidthPadding(style.isDisabled)
    }
}
