package format

import android.graphics.Typeface
import android.widget.TextView
import app.core.setFormatText as setFormatResourceText
import app.core.setFormattedDate
import app.core.setHyperLink as setHyperLinkText
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.common.HyperLinkItem
import java.time.OffsetDateTime

/**
 * Text binding adapters of the review content card: formatted resources, dates, hyperlinks and the
 * evaluation text style.
 */
object FormatBindings {

    @JvmStatic
    fun setFormatText(view: TextView, resources: FormatResources?) = setFormatResourceText(view, resources)

    /** The review date in the app's date pattern; null gives empty text. */
    @JvmStatic
    fun setDate(view: TextView, date: OffsetDateTime?) = setFormattedDate(view, date)

    @JvmStatic
    fun setHyperLink(view: TextView, item: HyperLinkItem?) = setHyperLinkText(view, item)

    /**
     * A review with an evaluation keyword shows its text bold, one without it in the normal style.
     * No evidence beyond ReviewContentCardBinding (evaluationName is the keyword's constant name).
     */
    @JvmStatic
    fun setEvaluationStyle(view: TextView, evaluationName: String?) {
        view.typeface = Typeface.create(view.typeface, if (evaluationName != null) Typeface.BOLD else Typeface.NORMAL)
    }
}
