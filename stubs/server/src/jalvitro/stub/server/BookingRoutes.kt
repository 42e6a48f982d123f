// Stand-in for the app's backend, for tests and local runs: the booking screens' endpoints the other
// route files leave out — the ticket tab's tickets grouped by hospital (TicketService,
// tickets/views/group-by-hospitals). Answers come from the member's tickets and reservations.
package jalvitro.stub.server

fun bookingRoutes(r: Routes, st: StandInState) {

    // ---- tickets grouped by hospital ----
    // The member's tickets in [status] (a usable ticket booked for a reservation counts as usable), one group per
    // hospital, newest ticket first; each group carries the member's latest open reservation at that hospital.
    r.get("tickets/views/group-by-hospitals", Auth.REQUIRED) { q ->
        val m = q.me()
        val status = q.q("status") ?: throw badRequest("status is required")
        val wanted = if (status == "UNUSED") setOf("UNUSED", "RESERVED") else setOf(status)
        val ts = m.tickets.filter { it.status in wanted }.sortedByDescending { it.id }
        val groups = ts.groupBy { it.hospitalId }.map { (hid, group) ->
            val h = st.hospital(hid)
            val open = st.reservations.values.filter { it.memberId == m.id && it.hospitalId == hid && !it.status.startsWith("CANCEL") }
                .maxByOrNull { it.id }
            obj("hospital" to st.hospitalT(h), "hospitalBadge" to st.hospitalBadgeT(h), "tickets" to group.map { st.ticketT(it) },
                "reservation" to open?.let { st.reservationT(it) }, "totalTicketCount" to group.size,
                "at" to group.first().createdAt, "createdAt" to group.last().createdAt, "updatedAt" to group.first().createdAt)
        }
        val es = ts.map { it.salesEventId }.distinct().map { st.event(it) }
        obj("groups" to groups, "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) })
    }
}
