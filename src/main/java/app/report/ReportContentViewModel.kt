/*
 * Backs a content-report screen by building one card per report reason and keeping the chosen
 * reason and typed text in a single ContentReport.RQ held in LiveData. init submits every card
 * unchecked and sets the title bar. Each card's click calls selectReportReason, which rebuilds the
 * list with the clicked reason checked and copies that reason into the request. onTextChanged
 * copies typed text into the same request. handleReportResult posts a one-shot event and a
 * snackbar only when the result flag is true.
 */
package app.report

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.pool2.PoolRegistry
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.RepositoryHolder
import app.usecase.RepositoryUseCase
import app.usecase.SettingsUseCase
import listeners.TextChangedListener as OnTextChangedListener
import app.report.ReportSingleEvent as ReportEvent
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.enums.MemberReportReasonType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.network.my.ContentReport
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.report.ReportContentCard

class ReportContentViewModel(val appContext: Context, val reportTreatmentReviewUseCase: SettingsUseCase, val reportEventQuestionsUseCase: RepositoryHolder, val reportTvsRepliesUseCase: RepositoryUseCase, pref: UserSession, val resourceManager: LocalizedStringResolver) : AppViewModel(), OnTextChangedListener {
    
    /**
     * The request starts with no reason and no text; later updates copy this value, so while it is
     * null the copy calls keep it null.
     */
    val reportRequest = MutableLiveData(ContentReport.RQ(
        1L,
        reason = null,
        verbose = null
    ))
    var comment: String? = null
    var reviewId: Long? = null
    var contentId: Long? = null
    /**
     * Both names refer to one LiveData instance.
     */
    val reportRequestData: MutableLiveData<ContentReport.RQ> = reportRequest
    val resultState = ThrottledLiveData<ReportEvent>()
    /**
     * resultData and content both alias resultState, so observers of any of the three see the same
     * events.
     */
    val resultData: ThrottledLiveData<ReportEvent> = resultState
    val content: ThrottledLiveData<ReportEvent> = resultState

    val contentAdapter = DiffListManager<ReportContentCard>(HashDiffItemCallback())
    val titleBar: TitleBarModel
    val titleBarModel: TitleBarModel get() = titleBar

    fun selectReportReason(clickedItem: ReportContentCard?) {
        // Rebuilds every card rather than toggling one. A card is checked when its reason type
        // equals the clicked card's, so a null clickedItem leaves all unchecked.
        val reportCards = MemberReportReasonType.makeReviewReportContentList().map { reportReasonType ->
            ReportContentCard(
                checked = clickedItem?.reportReasonType == reportReasonType,
                title = reportReasonType.resourceIdToString(appContext),
                reportReasonType = reportReasonType,
                onClick = { card -> selectReportReason(card) }
            )
        }
        contentAdapter.submitList(reportCards.toList(), null)
        // clickedItem must be non-null here, because the !! throws otherwise.
        reportRequest.value = reportRequest.value?.copy(
            reason = clickedItem!!.reportReasonType
        )
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Stores trimmed text, so "  spam " becomes "spam".
        reportRequest.value = reportRequest.value?.copy(verbose = charSequence?.trim().toString())
    }

    companion object {
        @JvmStatic
        fun handleReportResult(viewModel: ReportContentViewModel, resultData: PayloadResult) {
            // Logs every result before the check, including failed ones.
            PoolRegistry.pool.log(resultData.toString())
            // On a false result nothing is emitted and no snackbar is shown.
            if (resultData.result) {
                val resultEvent = ReportEvent()
                viewModel.resultState.value = resultEvent
                viewModel.showSnackbarResource(R.string.snackbar_reported_content)
            }
        }
    }

    /**
     * Runs after the property initialisers above, so contentAdapter already exists; titleBar is a
     * val and gets its only assignment here.
     */
    init {
        val reportCards = MemberReportReasonType.makeReviewReportContentList().map { reportReasonType ->
            ReportContentCard(
                checked = false,
                title = reportReasonType.resourceIdToString(appContext),
                reportReasonType = reportReasonType,
                onClick = { card -> selectReportReason(card) }
            )
        }
        contentAdapter.submitList(reportCards.toList(), null)
        titleBar = TitleBarModel().apply {
            init(
                isClose = false,
                title = resourceManager.getString(R.string.report_sub_content)
            )
        }
        appContext.resources
    }
}
