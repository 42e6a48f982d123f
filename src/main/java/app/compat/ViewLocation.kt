/*
 * Gives a view's top-left corner in screen pixels as a Point; getLocationOnScreen fills a fresh
 * array on each read.
 */
package app.compat

import android.graphics.Point
import android.view.View

val View.screenLocation: Point
    get() {
        val posArray = intArrayOf(0, 0)
        getLocationOnScreen(posArray)
        return Point(
            posArray[0],
            posArray[1])
    }
