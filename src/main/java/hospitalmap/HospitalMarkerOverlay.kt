/*
 * Builds the info window image for one hospital: its name in black text inside a LinearLayout with
 * a fixed background resource, rendered to an OverlayImage on each getImage call.
 */
package hospitalmap

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.OverlayImage

import jalvitro.mobile.domain.model.template.HospitalTemplate

class HospitalMarkerOverlay(
    private val template: HospitalTemplate,
    context: Context
) : InfoWindow.Adapter() {
    private val container = LinearLayout(context).apply {
        setBackgroundResource(2131231807)
    }

    private val nameView = TextView(context).apply {
        setTextColor(Color.BLACK)
    }

    private var shownView: TextView? = null

    override fun getImage(infoWindow: InfoWindow): OverlayImage {
        nameView.text = template.name

        // shownView starts as null, so only the first call adds nameView to the container; later
        // calls change just the text.
        if (shownView != nameView) {
            shownView = nameView
            container.removeAllViews()
            container.addView(nameView)
        }

        return OverlayImage.fromView(container)
    }
}
