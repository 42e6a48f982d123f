package textbinding

import android.widget.TextView
import androidx.core.content.ContextCompat
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.common.HyperLinkItem
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Text binding adapters under the name MultiLayoutBinding calls them. No evidence beyond
 * MultiLayoutBinding; each one sets what its name says.
 */
object TextBindings {
    /** The text colour from a colour resource; 0 leaves the colour as it is. */
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** The date and time as yyyy.MM.dd HH:mm; none clears the text. */
    @JvmStatic
    fun setDateTime(view: TextView, time: OffsetDateTime?) {
        view.text = time?.format(DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm"))
    }

    @JvmStatic
    fun setTextStyle(view: TextView, styleRes: Int) = app.core.setTextStyle(view, styleRes)

    @JvmStatic
    fun setHyperLink(view: TextView, item: HyperLinkItem?) = app.core.setHyperLink(view, item)

    @JvmStatic
    fun setFormatText(view: TextView, resources: FormatResources?) = app.core.setFormatText(view, resources)

    /** The text from a string resource; 0 clears it. */
    @JvmStatic
    fun setTextRes(view: TextView, textRes: Int) {
        if (textRes != 0) view.setText(textRes) else view.text = null
    }
}
