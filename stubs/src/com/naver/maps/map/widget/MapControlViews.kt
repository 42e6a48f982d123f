// Stand-in for the Naver Maps SDK (not served here): map control widgets. They are plain layouts
// (the SDK's artwork is not drawn) that act on the NaverMap they are given.
package com.naver.maps.map.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap

/** Zoom in / zoom out buttons for [map]. */
class ZoomControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var map: NaverMap? = null

    companion object {
        /**
         * Runs a button of [view]: 1 zooms in one level, 2 zooms out one level (no evidence beyond
         * app.indoor.ZoomClickListener, whose first button passes 1 and the other 2). Nothing
         * happens without a map.
         */
        @JvmStatic
        fun b(view: ZoomControlView, button: Int) {
            val map = view.map ?: return
            val step = if (button == 1) 1.0 else -1.0
            map.moveCamera(CameraUpdate.zoomTo(map.cameraPosition.zoom + step))
        }
    }
}

/** The level picker of indoor maps for [map]; this stand-in shows no levels. */
class IndoorLevelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var map: NaverMap? = null
}
