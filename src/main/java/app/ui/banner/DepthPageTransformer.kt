/*
 * Page transformer that hides pages a full page or more off-centre and keeps the current and left
 * pages unchanged. The right page fades, shifts and sits behind.
 */
package app.ui.banner

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        if (abs(position) >= 1F) {
            view.alpha = 0F
            return
        }

        if (position > 0) {
            // At position 0.25 alpha is 0.5; from 0.5 onward it reaches zero or below, so the page
            // is invisible.
            view.alpha = 1 - position / 0.5F
            view.translationY = -view.width * position
            view.translationZ = -1F
        } else {
            view.alpha = 1F
            view.translationY = 0F
            view.translationZ = 0F
        }
    }
}
