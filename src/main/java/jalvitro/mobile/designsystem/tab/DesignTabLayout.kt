/*
 * Draws an underline beneath the selected tab's title text on top of the normal tab drawing. Each
 * dispatchDraw finds the title text view inside the selected tab and turns its screen position
 * into this layout's scrolled content x. It widens that span by horizontalPadding on both sides
 * and fills a strip of indicatorThickness along the bottom edge.
 */
package jalvitro.mobile.designsystem.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat
import jalvitro.mobile.R

/** 選択中タブのタイトル文字の下にインジケータを描画する TabLayout。 */
class DesignTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    @JvmField
    val indicatorPaint = Paint()
    @JvmField
    val indicatorThickness = (2f * resources.displayMetrics.density + 0.5f).toInt()
    @JvmField
    val horizontalPadding = (4f * resources.displayMetrics.density + 0.5f).toInt()

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first so the strip lands on top of them.
        super.dispatchDraw(canvas)
        val pos = selectedTabPosition
        val tabStrip = getChildAt(0) as ViewGroup
        // With no selection the position is -1, so nothing is drawn.
        if (pos < 0 || pos >= tabStrip.childCount) return
        val textView = tabStrip.getChildAt(pos).findViewById<TextView>(R.id.my_title_tab_text) ?: return

        val loc = IntArray(2)
        textView.getLocationOnScreen(loc)
        val rootLoc = IntArray(2)
        getLocationOnScreen(rootLoc)

        // The screen offset difference plus scrollX gives the text's x in this layout's content:
        // text at 300, layout at 100, no scroll, padding 4 gives left 196.
        val left = loc[0] - rootLoc[0] + scrollX - horizontalPadding
        val right = loc[0] - rootLoc[0] + scrollX + textView.width + horizontalPadding
        val top = height - indicatorThickness
        val bottom = height

        indicatorPaint.color = ContextCompat.getColor(context, R.color.hint_color)
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), indicatorPaint)
    }
}
