/*
 * Backs a content report form made of reason cards built from MemberReportReasonType, a free-text
 * detail field, and a pending ContentReport.RQ request held in LiveData. Checking a card rebuilds
 * the whole list with only that reason checked and copies the reason into the request. Text
 * changes copy the trimmed detail into the request. A companion function logs a report result and,
 * on success, posts a result event, shows a toast and starts push registration.
 */
package jalvitro.mobile.ui.screen.report

import app.diff.DiffListAdapter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.enums.MemberReportReasonType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.my.ContentReport
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.report.ReportContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import helper.CalendarSelectionHelper

import logging.ReportLogger

import preference.PreferenceStore

import reporting.ReportEventType
import reporting.ReportResultEvent

import resource.ResourceManager

import text.OnTextChangedListener

import usecase.ReportEventQuestionsUseCase
import usecase.ReportTreatmentReviewUseCase
import usecase.ReportTvsRepliesUseCase

class ReportContentViewModel(
    private val appContext: Context,
    private val reportTreatmentReviewUseCase: ReportTreatmentReviewUseCase,
    private val reportEventQuestionsUseCase: ReportEventQuestionsUseCase,
    private val reportTvsRepliesUseCase: ReportTvsRepliesUseCase,
    pref: PreferenceStore,
    private val resourceManager: ResourceManager
) : BaseViewModel(),
    OnTextChangedListener {

    var treatmentId: Long? = null
    var replyId: Long? = null
    var reportDetail: String? = null

    /**
     * Each edit goes through copy, so every change replaces the request object and LiveData
     * observers receive a new value.
     */
    private val reportRequestLiveData: MutableLiveData<ContentReport.RQ> = MutableLiveData(
        ContentReport.RQ(treatmentReviewId = 1L, reportReason = null, reportDetail = null)
    )
    /**
     * This is the same instance as the private field, so writes through this public reference also
     * change the request.
     */
    val reportRequestState: MutableLiveData<ContentReport.RQ> = reportRequestLiveData

    private val resultEventChannel = CalendarSelectionHelper()
    val resultEvents = resultEventChannel

    /**
     * Every reason starts unchecked, and each card's action calls back into onReportReasonChecked
     * with the tapped card.
     */
    val cardAdapter = DiffListAdapter(HashDiffItemCallback()).apply {
        submitList(
            MemberReportReasonType.makeReviewReportContentList().map { reason ->
                ReportContentCard(
                    isChecked = false,
                    reasonText = reason.resourceIdToString(appContext),
                    reportReasonType = reason,
                    action = {
                        onReportReasonChecked(it)
                    }
                )
            }.toList(),
            commitCallback = null
        )
    }

    val titleBar: TitleBarModel = TitleBarModel().apply {
        init(
            isVisibleHelpButton = false,
            titleText = resourceManager.getString(R.string.page_title_report2)
        )
    }

    init {
        appContext.resources
    }

    /**
     * Rebuilding every card instead of toggling one keeps at most one reason checked, because a
     * reason is checked only when it equals the tapped card's type.
     */
    fun onReportReasonChecked(card: ReportContentCard?) {
        cardAdapter.submitList(
            MemberReportReasonType.makeReviewReportContentList().map { reason ->
                ReportContentCard(
                    isChecked = card?.reportReasonType == reason,
                    reasonText = reason.resourceIdToString(appContext),
                    reportReasonType = reason,
                    action = {
                        onReportReasonChecked(it)
                    }
                )
            }.toList(),
            commitCallback = null
        )
        card?.reportReasonType
        MemberReportReasonType.Companion
        // If the current request value is null, the safe call skips the copy and the value stays
        // null.
        reportRequestLiveData.value = reportRequestLiveData.value?.copy(
            reportReason = card!!.reportReasonType
        )
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Leading and trailing whitespace is dropped before storing; for example, "  spam " is
        // stored as "spam".
        val detail = s?.trim().toString()
        reportRequestLiveData.value = reportRequestLiveData.value?.copy(
            reportDetail = detail
        )
    }

    companion object {

        /**
         * Every result is logged. Only a true result flag sets the result event, shows the
         * report_result toast and starts push registration, in that order, while a false result
         * changes no state.
         */
        fun handleReportResult(vm: ReportContentViewModel, result: PayloadResult) {
            ReportLogger.logger.p(result.toString(), *arrayOfNulls<Any>(0))
            if (result.result) {
                vm.resultEventChannel.value = ReportResultEvent(ReportEventType.RESULT)
                BaseViewModel.showToastRes(R.string.report_result)
                vm.startPushRegistration()
            }
        }
    }
}
