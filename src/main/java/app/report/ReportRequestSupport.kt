package app.report

import app.api.ReportRepository
import app.usecase.RepositoryHolder
import jalvitro.mobile.data.network.api.ReportService
import jalvitro.mobile.domain.model.PayloadResult

/*
 * What the report request jobs (ReportTreatmentReviewCoroutine, ReportEventSubmitCoroutine,
 * ReportTvsRepliesCoroutine) read on the report screen's view model. The three report use cases
 * hold the one ReportRepository; the view model's event-question holder exposes it, so each job's
 * holder is that one.
 */

/** The holder of the report repository the review report job reads. */
val ReportContentViewModel.treatmentReviewUseCase: RepositoryHolder get() = reportEventQuestionsUseCase

/** The holder of the report repository the event-question report job reads. */
val ReportContentViewModel.eventQuestionsUseCase: RepositoryHolder get() = reportEventQuestionsUseCase

/** The holder of the report repository the tv-reply report job reads. */
val ReportContentViewModel.tvsRepliesUseCase: RepositoryHolder get() = reportEventQuestionsUseCase

/** The report service of the repository. */
fun ReportRepository.get(): ReportService = api

/** A report reply reached the screen (see the companion's handleReportResult). */
fun ReportContentViewModel.handleReportResult(resultData: PayloadResult) =
    ReportContentViewModel.handleReportResult(this, resultData)
