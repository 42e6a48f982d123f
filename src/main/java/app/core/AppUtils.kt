package app.core

import android.view.View
import androidx.viewpager2.widget.ViewPager2

object AppUtils {

    

    /* =========================
 *  Methods: ViewPager
 *  ========================= */
    /**
     * This method returns the ViewPager's first child.
     */
    fun getFirstChild(viewPager: ViewPager2): View =
        viewPager.getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: ${viewPager.childCount}")
}
