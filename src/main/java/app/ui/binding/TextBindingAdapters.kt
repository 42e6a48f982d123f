package app.ui.binding

import android.widget.TextView
import app.core.setApproveStatusText
import app.core.setFormattedResourceText
import app.core.setTimeAgoText
import jalvitro.mobile.domain.model.review.ApproveStatusType
import jalvitro.mobile.domain.model.review.RejectReasonType
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import java.time.OffsetDateTime

/** The text binding adapters the bindings of this package call by the object's name. */
object TextBindingAdapters {

    @JvmStatic
    fun setFormattedResourceText(view: TextView, resources: FormatResources?) = view.setFormattedResourceText(resources)

    @JvmStatic
    fun setApproveStatusText(view: TextView, status: ApproveStatusType?, rejectReason: RejectReasonType?, detailReason: String?) =
        view.setApproveStatusText(status, rejectReason, detailReason)

    /** A missing date leaves the text as it is. */
    @JvmStatic
    fun setTimeAgoText(view: TextView, dateTime: OffsetDateTime?) {
        if (dateTime != null) view.setTimeAgoText(dateTime)
    }
}
