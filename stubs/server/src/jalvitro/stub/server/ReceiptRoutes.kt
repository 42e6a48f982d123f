// Stand-in for the app's backend, for tests and local runs: receipt reviews (ReviewService "treatment-reviews/receipts" and
// "sales-event-receipts", a review with the receipt it rests on) and the hospital search by name
// (SearchService "hospitals/search-by-name") of the receipt form's hospital sheet. A receipt names an
// existing hospital (or event and its products), a payment date and price and a receipt photo uploaded
// to media/images; it is kept in StandInState.receipts.
package jalvitro.stub.server

import com.google.gson.JsonObject

fun receiptRoutes(r: Routes, st: StandInState) {
    /** Keeps the receipt review of the request; [event] receipts name the event and its products. */
    fun receipt(q: Req, event: Boolean): JsonObject {
        val m = q.me()
        val contents = q.need("contents")
        val paymentDate = q.need("paymentDate")
        val price = q.long("paymentPrice")?.takeIf { it > 0 } ?: throw badRequest("paymentPrice is required")
        val image = q.need("receiptImage")
        if (image !in st.uploads) throw badRequest("receiptImage is not an uploaded image")
        val hospitalId = q.long("hospitalId") ?: -1L
        val eventId = q.long("salesEventId") ?: -1L
        val productIds = q.longs("salesProductIds")
        if (event) {
            val e = st.event(eventId)
            val known = st.productTs(e).map { it.l("id") }
            if (productIds.isEmpty() || productIds.any { it !in known }) throw badRequest("salesProductIds must be the event's products")
        } else {
            st.hospital(hospitalId)
        }
        st.receipts += obj("id" to st.nextId(), "memberId" to m.id, "hospitalId" to hospitalId, "salesEventId" to eventId,
            "salesProductIds" to productIds, "treatmentContents" to q.str("treatmentContents"), "contents" to contents,
            "starPoint" to q.long("starPoint"), "tip" to q.str("tip"), "fromSystem" to q.str("fromSystem"),
            "paymentDate" to paymentDate, "paymentPrice" to price, "receiptImage" to image, "createdAt" to st.nowText())
        return result(true)
    }

    r.post("treatment-reviews/receipts") { q -> receipt(q, false) }
    r.post("treatment-reviews/sales-event-receipts") { q -> receipt(q, true) }
    r.get("hospitals/search-by-name") { q ->
        val query = q.q("query")?.trim() ?: throw badRequest("query is required")
        st.hospitalMap(st.hospitals.values.filter { it.s("name")?.contains(query, ignoreCase = true) == true }, q.member, null)
    }
}
