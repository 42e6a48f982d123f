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
import binding.OnTextChangedListener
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
     * The request starts with reason and comment unset. They are filled in only by
     * selectReportReason and onTextChanged.
     */
    val reportRequest = MutableLiveData(ContentReport.RQ(
        1L,
        reportReasonType = null,
        comment = null
    ))
    var comment: String? = null
    var reviewId: Long? = null
    var contentId: Long? = null
    val reportRequestData: MutableLiveData<ContentReport.RQ> = reportRequest
    val resultState = ThrottledLiveData<ReportEvent>()
    val resultData: ThrottledLiveData<ReportEvent> = resultState

    val contentAdapter = DiffListManager<ReportContentCard>(HashDiffItemCallback())
    val titleBar: TitleBarModel

    /**
     * Rebuilds every card on each click so that only the clicked card is checked. Each new card
     * routes its own click back here.
     */
    fun selectReportReason(clickedItem: ReportContentCard?) {
        // Cards follow the order returned by makeReviewReportContentList.
        val reportCards = MemberReportReasonType.makeReviewReportContentList().map { reportReasonType ->
            ReportContentCard(
                isChecked = clickedItem?.reportReasonType == reportReasonType,
                headerString = reportReasonType.resourceIdToString(appContext),
                reportReasonType = reportReasonType,
                onClickEvent = { card -> selectReportReason(card) }
            )
        }
        contentAdapter.submitList(reportCards.toList(), null)
        // A copy replaces the request, so the comment typed so far is kept and LiveData observers
        // are notified.
        reportRequest.value = reportRequest.value?.copy(
            reportReasonType = clickedItem!!.reportReasonType
        )
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Each keystroke stores the trimmed text and keeps the chosen reason.
        reportRequest.value = reportRequest.value?.copy(comment = charSequence?.trim().toString())
    }

    companion object {
        @JvmStatic
        fun handleReportResult(viewModel: ReportContentViewModel, resultData: PayloadResult) {
            PoolRegistry.logger.log(resultData.toString())
            // Only a successful result emits RESULT and shows the snackbar. A failed result is
            // only logged.
            if (resultData.result) {
                val resultEvent = ReportEvent(ReportEventType.RESULT)
                viewModel.resultState.value = resultEvent
                AppViewModel.showSnackbarResource(R.string.snackbar_reported_content)
                viewModel.emitLoginRequired()
            }
        }
    }

    init {
        // Same list as selectReportReason builds, but with nothing checked and no change to the
        // request.
        val reportCards = MemberReportReasonType.makeReviewReportContentList().map { reportReasonType ->
            ReportContentCard(
                isChecked = false,
                headerString = reportReasonType.resourceIdToString(appContext),
                reportReasonType = reportReasonType,
                onClickEvent = { card -> selectReportReason(card) }
            )
        }
        contentAdapter.submitList(reportCards.toList(), null)
        // titleBar is a val with no initializer, so it has to be assigned here.
        titleBar = TitleBarModel().apply {
            init(
                showCloseImage = false,
                titleBarTitle = resourceManager.getString(R.string.report_sub_content)
            )
        }
        appContext.resources
    }
}
