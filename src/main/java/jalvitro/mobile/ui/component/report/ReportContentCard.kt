/*
 * Describes one selectable report-reason row through a fixed layout. It holds the checked state,
 * title and reason type, and its click callback receives the whole row.
 */
package jalvitro.mobile.ui.component.report

import binding.BindableItem
import androidx.annotation.Keep
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.MemberReportReasonType

@Keep
data class ReportContentCard(
    val checked: Boolean,
    val title: String,
    val reportReasonType: MemberReportReasonType,
    val onClick: (ReportContentCard) -> Unit
) : BindableItem {

    override fun layoutId() = R.layout.card_report_content

    override fun getModelId(): Long? = null

    override fun bindingVariableId() = BR.item

    override fun requireExecutePendingBindings() = false
}
