/*
 * Forwards a tapped report-reason card to the view model's selectReportReason; a handler built
 * with type 0 makes a debug log call first, and any other type selects directly.
 */
package app.report

import jalvitro.mobile.ui.component.report.ReportContentCard
import app.logging.Logger2 as Logger
import app.logging.debug

class ReportCardClickHandler(
    val viewModel: ReportContentViewModel,
    private val type: Int
) : (ReportContentCard) -> Unit {

    override fun invoke(card: ReportContentCard) {
        viewModel.run {
            when (type) {
                0 -> {
                    Logger.tree.debug()
                    selectReportReason(card)
                }
                else -> selectReportReason(card)
            }
        }
    }
}
