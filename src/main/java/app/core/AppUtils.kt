package app.core

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.Callable

object AppUtils {

    
    fun checkArgumentCount(callable: Callable?, args: Array<out Any?>) {
        // Throws IllegalArgumentException when the argument count differs from the callable's
        // arity.
        require(CallableUtils.getArity(callable) == args.size) {
            "Callable expects ${CallableUtils.getArity(callable)} arguments, but ${args.size} were provided."
        }
    }

    /* =========================
 *  Methods: ViewPager
 *  ========================= */
    /**
     * This method returns the ViewPager's first child.
     */
    fun getFirstChild(viewPager: ViewPager2): View =
        viewPager.getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: ${viewPager.childCount}")
}
