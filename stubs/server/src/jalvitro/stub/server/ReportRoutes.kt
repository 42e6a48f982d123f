// Stand-in for the app's backend, for tests and local runs: content and member reports (ReportService
// under /reports/): a review, a TV reply or an event question reported with a reason (ContentReport.RQ);
// a member reported by id is MyPageRoutes' block list. Reports are kept in the state; the reported content must exist where the
// stand-in holds it (reviews), and a reason is required (ETC with more than four characters of text).
package jalvitro.stub.server

import com.google.gson.JsonObject

fun reportRoutes(r: Routes, st: StandInState) {
    val reasons = setOf("ADVERTISING", "ABUSE", "OBSCENITY", "PERSONAL_INFORMATION", "SPAM", "ETC")

    /** Keeps one content report of [domain] [contentId] (under [parentId]) from the request's reason. */
    fun report(q: Req, domain: String, contentId: Long, parentId: Long?): JsonObject {
        val m = q.me()
        val reason = q.str("reason")?.takeIf { it in reasons } ?: throw badRequest("reason is required")
        val verbose = q.str("verbose")
        if (reason == "ETC" && (verbose?.length ?: 0) <= 4) throw badRequest("verbose must have more than 4 characters")
        if (st.contentReports.any { it.l("reporterId") == m.id && it.s("domain") == domain && it.l("contentId") == contentId })
            throw badRequest("already reported", "REPORT_DUPLICATED")
        st.contentReports += obj("reporterId" to m.id, "domain" to domain, "contentId" to contentId, "parentId" to parentId,
            "reason" to reason, "verbose" to verbose, "createdAt" to st.nowText())
        return result(true)
    }

    r.post("reports/treatment-reviews/{reviewId}") { q -> st.review(q.pLong("reviewId")); report(q, "TREATMENT_REVIEW", q.pLong("reviewId"), null) }
    r.post("reports/tvs/{tvId}/replies/{replyId}") { q -> st.tv(q.pLong("tvId")); report(q, "TV_REPLY", q.pLong("replyId"), q.pLong("tvId")) }
    r.post("reports/sales-events/{eventId}/questions/{questionId}") { q ->
        st.event(q.pLong("eventId")); report(q, "SALES_EVENT_QUESTION", q.pLong("questionId"), q.pLong("eventId"))
    }
}
