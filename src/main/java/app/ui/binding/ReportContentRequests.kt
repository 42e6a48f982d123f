package app.ui.binding

import app.report.ReportContentViewModel
import app.report.ReportEventSubmitCoroutine
import app.report.ReportTreatmentReviewCoroutine
import app.report.ReportTvsRepliesCoroutine

/*
 * The report screen's submit (ReportContentBinding) by content type; the report jobs send the
 * filled request and hand the reply to the view model.
 */

/** Reports the treatment review [contentId]. */
suspend fun ReportContentViewModel.requestReviewReport(contentId: Long) =
    ReportTreatmentReviewCoroutine(this, contentId).submit()

/** Reports the question [contentId] of the event [reviewId] (its parent). */
suspend fun ReportContentViewModel.requestEventReport(reviewId: Long, contentId: Long) =
    ReportEventSubmitCoroutine(this, reviewId, contentId).submit()

/**
 * Reports the reply [contentId] of the tv [reviewId] (its parent). The job sends its first id in
 * the request's tv slot and its second in the reply slot.
 */
suspend fun ReportContentViewModel.requestTvsReport(reviewId: Long, contentId: Long) =
    ReportTvsRepliesCoroutine(this, reviewId, contentId).submit()
